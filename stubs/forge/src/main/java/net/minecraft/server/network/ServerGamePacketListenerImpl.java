// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection, keeping what it sends
// and ticking its player.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void m_9933_() {
        player.m_9240_();
    }

    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }
}
