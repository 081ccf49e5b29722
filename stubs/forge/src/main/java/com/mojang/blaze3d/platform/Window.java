// Stand-in for Minecraft's Window: an 854x480 size for the screens, and a hidden GLFW window, made
// on X11 when there is a display (the handle is 0 without one), for code that titles it through
// GLFW. Its own title is kept here, not drawn.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private final long f_85349_;
    public String title;

    public Window() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        boolean display = System.getenv("DISPLAY") != null && GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        f_85349_ = display ? GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0) : 0;
    }

    public long m_85439_() {
        return f_85349_;
    }

    public int m_85445_() {
        return 854;
    }

    public int m_85446_() {
        return 480;
    }

    public void m_85422_(String title) {
        this.title = title;
    }
}
