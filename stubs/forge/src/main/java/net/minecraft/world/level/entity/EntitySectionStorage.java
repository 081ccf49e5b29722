// Stand-in for Minecraft's EntitySectionStorage: sections by packed section position.
package net.minecraft.world.level.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

/**
 * Sections are made on demand by key; box queries scan every section and test each entity's block
 * position, not its bounding box as Minecraft does.
 */
public class EntitySectionStorage<T extends EntityAccess> {
    private final Map<Long, EntitySection<T>> sections = new HashMap<>();

    public EntitySection<T> m_156893_(long key) {
        return sections.computeIfAbsent(key, k -> new EntitySection<>());
    }

    public void m_261111_(AABB box, Consumer<T> action) {
        for (EntitySection<T> section : List.copyOf(sections.values())) {
            for (T entity : List.copyOf(section.entities)) {
                BlockPos pos = entity.m_20183_();
                if (box.m_82393_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())) {
                    action.accept(entity);
                }
            }
        }
    }
}
