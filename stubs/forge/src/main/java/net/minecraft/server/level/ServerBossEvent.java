// Stand-in for Minecraft's ServerBossEvent: a boss bar the server shows to the players who see it.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> f_8296_ = new HashSet<>();
    private boolean f_8298_ = true;

    public void m_6543_(ServerPlayer player) {
        if (f_8296_.add(player) && m_8323_()) {
            player.f_8906_.m_9829_(ClientboundBossEventPacket.m_178639_(this));
        }
    }

    public void m_8321_(boolean visible) {
        if (visible != f_8298_) {
            f_8298_ = visible;
            for (ServerPlayer player : f_8296_) {
                player.f_8906_.m_9829_(visible ? ClientboundBossEventPacket.m_178639_(this) : ClientboundBossEventPacket.m_178641_(m_18860_()));
            }
        }
    }

    public boolean m_8323_() {
        return f_8298_;
    }
}
