package net.minecraft.world;

// Stand-in for Minecraft's InteractionResult: what a use did.
public enum InteractionResult {
    PASS
}
