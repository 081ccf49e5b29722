// Stand-in for Minecraft's MouseHandler: whether the game holds the mouse.
package net.minecraft.client;

public class MouseHandler {
    public boolean grabbed;

    public void m_91601_() {
        grabbed = true;
    }

    public void m_91602_() {
        grabbed = false;
    }
}
