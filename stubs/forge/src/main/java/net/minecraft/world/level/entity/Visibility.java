// Stand-in for Minecraft's Visibility: whether a section's entities are tracked and ticked.
package net.minecraft.world.level.entity;

public enum Visibility {
    HIDDEN(false, false), TRACKED(true, false), TICKING(true, true);

    private final boolean accessible, ticking;

    Visibility(boolean accessible, boolean ticking) {
        this.accessible = accessible;
        this.ticking = ticking;
    }

    public boolean m_157694_() {
        return accessible;
    }

    public boolean m_157691_() {
        return ticking;
    }
}
