package net.minecraft.world.damagesource;

// Stand-in for Minecraft's DamageSources: a level's damage kinds.
public class DamageSources {
    public DamageSource fellOutOfWorld() { return new DamageSource("outOfWorld"); }
}
