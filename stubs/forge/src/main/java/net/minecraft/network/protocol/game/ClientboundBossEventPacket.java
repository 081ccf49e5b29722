// Stand-in for Minecraft's ClientboundBossEventPacket: tells the client to add or remove a boss bar.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.BossEvent;

public class ClientboundBossEventPacket implements Packet<Object> {
    private final String operation;
    private final UUID id;

    private ClientboundBossEventPacket(String operation, UUID id) {
        this.operation = operation;
        this.id = id;
    }

    public static ClientboundBossEventPacket m_178639_(BossEvent event) {
        // Only the id is kept; Minecraft's add packet also carries the name, progress and style.
        return new ClientboundBossEventPacket("add", event.m_18860_());
    }

    public static ClientboundBossEventPacket m_178641_(UUID id) {
        return new ClientboundBossEventPacket("remove", id);
    }

    @Override
    public String toString() {
        return "boss bar " + operation;
    }
}
