// Stand-in for Minecraft's BlockEntity: only named as the value type of a chunk's map.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
