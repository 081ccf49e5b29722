package net.minecraft.world.damagesource;

// Stand-in for Minecraft's DamageSource: the kind of damage.
public record DamageSource(String msgId) { }
