// Stand-in for Minecraft's LevelCallback: what a level does when storage starts or stops an entity.
package net.minecraft.world.level.entity;

public interface LevelCallback<T> {
    default void m_141989_(T entity) {
    }

    default void m_141986_(T entity) {
    }

    default void m_141987_(T entity) {
    }

    default void m_141983_(T entity) {
    }
}
