// Stand-in for Minecraft's EntityPersistentStorage: where a level loads and saves chunk entities.
package net.minecraft.world.level.entity;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.level.ChunkPos;

public interface EntityPersistentStorage<T> extends AutoCloseable {
    CompletableFuture<ChunkEntities<T>> m_141930_(ChunkPos pos);

    void m_141971_(ChunkEntities<T> entities);

    void m_182219_(boolean sync);

    @Override
    default void close() {
    }
}
