// Stand-in for Minecraft's ClientLevel: entities kept by a TransientEntitySectionManager and
// ticked through its EntityTickList.
package net.minecraft.client.multiplayer;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTickList;
import net.minecraft.world.level.entity.LevelCallback;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.entity.TransientEntitySectionManager;
import net.minecraftforge.entity.PartEntity;

public class ClientLevel extends Level {
    public EntityTickList f_171630_ = new EntityTickList();
    public TransientEntitySectionManager<Entity> f_171631_ = new TransientEntitySectionManager<>(new LevelCallback<>() {
        @Override
        public void m_141987_(Entity entity) {
            f_171630_.m_156908_(entity);
        }

        @Override
        public void m_141983_(Entity entity) {
            f_171630_.m_156912_(entity);
        }
    });
    public final Int2ObjectMap<PartEntity<?>> partEntities = new Int2ObjectOpenHashMap<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public LevelEntityGetter<Entity> m_142646_() {
        return f_171631_.m_157645_();
    }

    public Iterable<Entity> m_104735_() {
        return m_142646_().m_142273_();
    }

    public void m_104627_(int id, Entity entity) {
        m_171642_(id, Entity.RemovalReason.DISCARDED);
        f_171631_.m_157652_(entity);
    }

    public Entity m_6815_(int id) {
        return f_171631_.f_157637_.m_156812_(id);
    }

    public void m_171642_(int id, Entity.RemovalReason reason) {
        Entity entity = m_6815_(id);
        if (entity != null) {
            entity.m_142467_(reason);
        }
    }

    public void m_104825_() {
    }

    public void m_104726_(BooleanSupplier hasTimeLeft) {
    }

    public void m_104804_() {
        // Passengers are ticked here as well, and a failing entity's exception is not caught by
        // guardEntityTick as it is in Minecraft.
        f_171630_.m_156910_(entity -> {
            if (!entity.m_213877_()) {
                m_104639_(entity);
            }
        });
    }

    public void m_104639_(Entity entity) {
        // Only tick runs here; Minecraft also saves the old position, counts the tick and ticks
        // passengers.
        entity.m_8119_();
    }
}
