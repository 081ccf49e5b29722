// Stand-in for Minecraft's SoundManager: no sound plays here, so resuming does nothing.
package net.minecraft.client.sounds;

public class SoundManager {
    public void m_120407_() {
    }
}
