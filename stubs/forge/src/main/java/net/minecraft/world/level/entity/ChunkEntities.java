// Stand-in for Minecraft's ChunkEntities: the entities saved with one chunk.
package net.minecraft.world.level.entity;

public class ChunkEntities<T> {
}
