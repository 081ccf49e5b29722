// Stand-in for Minecraft's TransientEntitySectionManager: the client level's entity storage.
package net.minecraft.world.level.entity;

import net.minecraft.core.SectionPos;

/**
 * Minecraft's callback also moves the entity between sections as it moves, but this lambda handles
 * only removal, so the entity stays in its first section.
 */
public class TransientEntitySectionManager<T extends EntityAccess> {
    private final LevelCallback<T> callbacks;
    public EntityLookup<T> f_157637_ = new EntityLookup<>();
    private final EntitySectionStorage<T> sectionStorage = new EntitySectionStorage<>();
    private final LevelEntityGetter<T> entityGetter = new LevelEntityGetterAdapter<>(f_157637_, sectionStorage);

    public TransientEntitySectionManager(LevelCallback<T> callbacks) {
        this.callbacks = callbacks;
    }

    public void m_157652_(T entity) {
        f_157637_.m_156814_(entity);
        EntitySection<T> section = sectionStorage.m_156893_(SectionPos.m_175568_(entity.m_20183_()));
        section.m_188346_(entity);
        entity.m_141960_(reason -> {
            section.m_188355_(entity);
            f_157637_.m_156822_(entity);
            callbacks.m_141983_(entity);
            callbacks.m_141986_(entity);
            entity.m_141960_(EntityInLevelCallback.f_156799_);
        });
        callbacks.m_141989_(entity);
        callbacks.m_141987_(entity);
    }

    public LevelEntityGetter<T> m_157645_() {
        return entityGetter;
    }
}
