// Stand-in for Minecraft's LevelData.
package net.minecraft.world.level.storage;

public class LevelData {
    public boolean m_5466_() {
        return false;
    }
}
