// Stand-in for Minecraft's PersistentEntitySectionManager: the server level's entity storage.
package net.minecraft.world.level.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.SectionPos;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Entity storage that accepts each UUID once, files the entity in the section of its block
 * position, and sets a Callback that takes it back out on removal.
 */
public class PersistentEntitySectionManager<T extends EntityAccess> {
    public Set<UUID> f_157491_ = new HashSet<>();
    public final LevelCallback<T> f_157492_;
    public EntityPersistentStorage<T> f_157493_;
    public EntityLookup<T> f_157494_ = new EntityLookup<>();
    public final EntitySectionStorage<T> f_157495_ = new EntitySectionStorage<>();
    public LevelEntityGetter<T> f_157496_ = new LevelEntityGetterAdapter<>(f_157494_, f_157495_);

    public PersistentEntitySectionManager(LevelCallback<T> callbacks, EntityPersistentStorage<T> storage) {
        f_157492_ = callbacks;
        f_157493_ = storage;
    }

    public boolean m_157533_(T entity) {
        return m_157538_(entity, false);
    }

    public boolean addNewEntityWithoutEvent(T entity) {
        return addEntityWithoutEvent(entity, false);
    }

    public boolean m_157538_(T entity, boolean worldGenSpawned) {
        if (entity instanceof Entity e && MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, e.m_9236_(), worldGenSpawned))) {
            return false;
        }
        return addEntityWithoutEvent(entity, worldGenSpawned);
    }

    public boolean addEntityWithoutEvent(T entity, boolean worldGenSpawned) {
        if (!m_157557_(entity)) {
            return false;
        }
        long key = SectionPos.m_175568_(entity.m_20183_());
        EntitySection<T> section = f_157495_.m_156893_(key);
        section.m_188346_(entity);
        entity.m_141960_(new Callback(entity, key, section));
        if (!worldGenSpawned) {
            f_157492_.m_141989_(entity);
        }
        Visibility visibility = m_157535_(entity, section.m_156848_());
        if (visibility.m_157694_()) {
            m_157575_(entity);
        }
        if (visibility.m_157691_()) {
            m_157564_(entity);
        }
        return true;
    }

    public boolean m_157557_(T entity) {
        return f_157491_.add(entity.m_20148_());
    }

    public static <T extends EntityAccess> Visibility m_157535_(T entity, Visibility status) {
        // Returns the section's status unchanged; Minecraft also treats always-ticking entities as
        // ticking.
        return status;
    }

    public void m_157575_(T entity) {
        f_157494_.m_156814_(entity);
    }

    public void m_157564_(T entity) {
        f_157492_.m_141987_(entity);
    }

    /** How an entity added here leaves its section, the lookup and the tick list. */
    public class Callback implements EntityInLevelCallback {
        private final T entity;
        private final EntitySection<T> section;

        public Callback(T entity, long key, EntitySection<T> section) {
            this.entity = entity;
            this.section = section;
        }

        @Override
        public void m_142472_(Entity.RemovalReason reason) {
            // No move handling: an entity stays in the section it was added to however far it
            // moves.
            section.m_188355_(entity);
            f_157494_.m_156822_(entity);
            f_157492_.m_141983_(entity);
            if (reason.m_146965_()) {
                f_157492_.m_141986_(entity);
                f_157491_.remove(entity.m_20148_());
            }
            entity.m_141960_(EntityInLevelCallback.f_156799_);
        }
    }
}
