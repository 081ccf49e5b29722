// Stand-in for Minecraft's LevelEntityGetter: a level's view of its entities.
package net.minecraft.world.level.entity;

import java.util.function.Consumer;

import net.minecraft.world.phys.AABB;

public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_();

    void m_142232_(AABB box, Consumer<T> action);
}
