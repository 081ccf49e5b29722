// Stand-in for Minecraft's EntityTickList: the entities a level ticks.
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

/**
 * Entities keyed by id in insertion order; the action runs over a snapshot.
 */
public class EntityTickList {
    private final Map<Integer, Entity> active = new LinkedHashMap<>();

    public void m_156908_(Entity entity) {
        active.put(entity.m_19879_(), entity);
    }

    public void m_156912_(Entity entity) {
        active.remove(entity.m_19879_());
    }

    public boolean m_156914_(Entity entity) {
        return active.containsKey(entity.m_19879_());
    }

    public void m_156910_(Consumer<Entity> action) {
        new ArrayList<>(active.values()).forEach(action);
    }
}
