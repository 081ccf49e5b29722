// Stand-in for Minecraft's EntityLookup: the entities a level sees, by id.
package net.minecraft.world.level.entity;

import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;

import java.util.ArrayList;

/**
 * Entities keyed by id; m_156811_ returns a copy, where Minecraft gives a live view.
 */
public class EntityLookup<T extends EntityAccess> {
    private final Int2ObjectLinkedOpenHashMap<T> byId = new Int2ObjectLinkedOpenHashMap<>();

    public void m_156814_(T entity) {
        byId.put(entity.m_19879_(), entity);
    }

    public void m_156822_(T entity) {
        byId.remove(entity.m_19879_());
    }

    public T m_156812_(int id) {
        return byId.get(id);
    }

    public Iterable<T> m_156811_() {
        return new ArrayList<>(byId.values());
    }
}
