// Stand-in for Minecraft's Window: an 854x480 window with its title.
package com.mojang.blaze3d.platform;

public final class Window {
    private final long f_85349_;
    public String title = "";

    public Window(long handle) {
        f_85349_ = handle;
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
