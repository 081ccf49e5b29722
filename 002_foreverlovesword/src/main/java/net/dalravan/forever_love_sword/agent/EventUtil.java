/*
 * Pins the health that is read and written for two marked groups of living entities and passes
 * every other entity through. Entities marked by ForeverLoveSwordItem always read and store 20,
 * and entities in DeathItem's dead set always read and store 0. The sword check comes first in
 * both methods, so an entity in both groups is treated as 20.
 */
package net.dalravan.forever_love_sword.agent;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.dalravan.forever_love_sword.item.DeathItem;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

public class EventUtil {
    public static float getHealth(LivingEntity entity) {
        if (ForeverLoveSwordItem.isName(entity)) {
            ForeverLoveSwordItem.def(entity);
            entity.m_21153_(20);
            return 20;
        }
        if (DeathItem.isDead(entity)) {
            entity.m_21153_(0);
            return 0;
        }
        return entity.m_20088_().m_135370_(LivingEntity.f_20961_);
    }

    public static void setHealth(LivingEntity entity, float health) {
        if (ForeverLoveSwordItem.isName(entity)) {
            entity.m_20088_().m_135381_(LivingEntity.f_20961_, 20f);
            return;
        }
        if (DeathItem.isDead(entity)) {
            entity.m_20088_().m_135381_(LivingEntity.f_20961_, 0f);
            return;
        }
        // Unmarked entities are clamped between 0 and entity.m_21233_(); with a cap of 20, a
        // request of 25 stores 20 and -3 stores 0.
        entity.m_20088_().m_135381_(LivingEntity.f_20961_, Mth.m_14036_(health, 0.0F, entity.m_21233_()));
    }
}
