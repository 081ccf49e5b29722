// Stand-in for Minecraft 1.15's BlockPos: a block's position.
package net.minecraft.util.math;

public record BlockPos(int x, int y, int z) {
}
