package net.dalravan.forever_love_sword.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

/**
 * The sword's rainbow lightning: a lightning bolt of its own type.
 */
public class RainbowLightingEntity extends LightningBolt {
    public RainbowLightingEntity(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }
}
