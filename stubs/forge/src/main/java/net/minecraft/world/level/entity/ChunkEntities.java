// Stand-in for Minecraft's ChunkEntities: the entities saved with one chunk.
package net.minecraft.world.level.entity;

import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class ChunkEntities<T> {
    public ChunkEntities(ChunkPos pos, List<T> entities) {
    }
}
