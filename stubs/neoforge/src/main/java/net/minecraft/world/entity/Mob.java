package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Mob: every mob kind (zombie, pig).
public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
}
