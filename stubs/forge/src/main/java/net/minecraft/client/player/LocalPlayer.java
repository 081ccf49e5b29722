// Stand-in for Minecraft's LocalPlayer: the player on the client.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, UUID uuid) {
        super(level, uuid);
    }

    public boolean m_108632_() {
        return true;
    }

    public void m_7583_() {
        m_21153_(m_21233_());
    }
}
