// Stand-in for Minecraft's WitherBoss: a monster with a boss bar for the players who see it.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {
    public static final EntityType<WitherBoss> TYPE = EntityType.Builder.m_20704_(WitherBoss::new, MobCategory.MONSTER).m_20712_("wither");
    public final ServerBossEvent f_31432_ = new ServerBossEvent();

    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
    }

    public void m_6457_(ServerPlayer player) {
        f_31432_.m_6543_(player);
    }
}
