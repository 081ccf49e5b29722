// Stand-in for Minecraft's BossEvent: a boss bar, known by its id.
package net.minecraft.world;

import java.util.UUID;

public abstract class BossEvent {
    private final UUID id = UUID.randomUUID();

    public UUID m_18860_() {
        return id;
    }
}
