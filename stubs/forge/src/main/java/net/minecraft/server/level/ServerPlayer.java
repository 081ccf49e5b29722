// Stand-in for Minecraft's ServerPlayer: the player on the server.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(Level level, UUID uuid) {
        super(level, uuid);
    }

    /**
     * The level's tick of a server player runs none of its player tick: its connection runs that,
     * even once the player has left the level, for as long as it is connected.
     */
    @Override
    public void m_8119_() {
    }

    public void m_9240_() {
        super.m_8119_();
    }
}
