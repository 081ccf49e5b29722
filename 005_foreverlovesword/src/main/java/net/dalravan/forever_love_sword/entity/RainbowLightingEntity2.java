package net.dalravan.forever_love_sword.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

/**
 * The second rainbow lightning, spawned beside the first.
 */
public class RainbowLightingEntity2 extends LightningBolt {
    public RainbowLightingEntity2(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }
}
