// Stand-in for Minecraft's EntityType: makes entities of one kind and spawns them in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20712_("lightning_bolt");
    private final EntityFactory<T> factory;
    private final String name;

    EntityType(EntityFactory<T> factory, String name) {
        this.factory = factory;
        this.name = name;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    /**
     * Never calls a mob's m_6518_ spawn setup and gives no random yaw, unlike Minecraft's spawn.
     */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        entity.m_20219_(net.minecraft.world.phys.Vec3.m_82539_(pos));
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public String toString() {
        return name;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, name);
        }
    }
}
