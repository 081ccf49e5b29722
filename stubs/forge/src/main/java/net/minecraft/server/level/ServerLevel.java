// Stand-in for Minecraft's ServerLevel: entities kept by a PersistentEntitySectionManager and ticked
// through its EntityTickList.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.entity.EntityTickList;
import net.minecraft.world.level.entity.LevelCallback;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public EntityTickList f_143243_ = new EntityTickList();
    public final PersistentEntitySectionManager<Entity> f_143244_ = new PersistentEntitySectionManager<>(new LevelCallback<>() {
        @Override
        public void m_141987_(Entity entity) {
            f_143243_.m_156908_(entity);
        }

        @Override
        public void m_141983_(Entity entity) {
            f_143243_.m_156912_(entity);
        }
    }, null);

    public ServerLevel() {
        super(false);
    }

    @Override
    public LevelEntityGetter<Entity> m_142646_() {
        return f_143244_.f_157496_;
    }

    /**
     * A new list is built from every entity on each call; Minecraft keeps a live player list.
     */
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        m_8583_().forEach(entity -> {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        });
        return players;
    }

    public Iterable<Entity> m_8583_() {
        return m_142646_().m_142273_();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        return m_8872_(entity);
    }

    public boolean m_8872_(Entity entity) {
        return !entity.m_213877_() && f_143244_.m_157533_(entity);
    }

    public void m_8834_(ServerPlayer player) {
        m_8872_(player);
    }

    public void m_143261_(ServerPlayer player, Entity.RemovalReason reason) {
        player.m_142687_(reason);
    }

    public void m_8793_(BooleanSupplier hasTimeLeft) {
        // Only entities are ticked, passengers included, and exceptions are not caught;
        // Minecraft's tick also runs weather, time, chunks and block ticks.
        f_143243_.m_156910_(entity -> {
            if (!entity.m_213877_()) {
                m_8647_(entity);
            }
        });
    }

    public void m_8647_(Entity entity) {
        entity.m_8119_();
    }
}
