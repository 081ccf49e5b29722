// Stand-in for Minecraft's LevelEntityGetterAdapter: all entities through the lookup, those in a box
// through the sections.
package net.minecraft.world.level.entity;

import java.util.function.Consumer;

import net.minecraft.world.phys.AABB;

/**
 * Box queries reach any entity filed in a section, even one missing from the lookup.
 */
public class LevelEntityGetterAdapter<T extends EntityAccess> implements LevelEntityGetter<T> {
    private final EntityLookup<T> visibleEntities;
    private final EntitySectionStorage<T> sectionStorage;

    public LevelEntityGetterAdapter(EntityLookup<T> visibleEntities, EntitySectionStorage<T> sectionStorage) {
        this.visibleEntities = visibleEntities;
        this.sectionStorage = sectionStorage;
    }

    @Override
    public void m_142232_(AABB box, Consumer<T> action) {
        sectionStorage.m_261111_(box, action);
    }

    @Override
    public Iterable<T> m_142273_() {
        return visibleEntities.m_156811_();
    }
}
