// Stand-in for Minecraft's Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/**
 * No saddle, breeding or AI here.
 */
public class Pig extends Mob {
    public static final EntityType<Pig> TYPE = EntityType.Builder.m_20704_(Pig::new, MobCategory.CREATURE).m_20712_("pig");

    public Pig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }
}
