// Stand-in for Minecraft 1.15's World: the entities it lists, kept in chunks, ticked each game tick;
// removed ones are dropped from both.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.chunk.Chunk;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    private final Map<Long, Chunk> chunks = new HashMap<>();

    public Chunk func_212866_a_(int x, int z) {
        return chunks.computeIfAbsent((long) x << 32 | (z & 0xFFFFFFFFL), key -> new Chunk(x, z));
    }

    public boolean func_217376_c(Entity entity) {
        entities.add(entity);
        func_212866_a_((int) Math.floor(entity.func_226277_ct_()) >> 4, (int) Math.floor(entity.func_226281_cx_()) >> 4).func_76612_a(entity);
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Chunk chunk : chunks.values()) {
            for (Entity entity : chunk.entities) {
                if (type.isInstance(entity) && box.contains(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()) && (filter == null || filter.test((T) entity))) {
                    found.add((T) entity);
                }
            }
        }
        return found;
    }

    /**
     * Ticks only the listed entities and drops removed ones; unlike Minecraft's world tick, it
     * ignores hasTimeLeft and runs no time, weather or block ticks.
     */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.field_70128_L) {
                entities.remove(entity);
                func_212866_a_(entity.field_70176_ah, entity.field_70164_aj).func_76622_b(entity);
            } else {
                entity.func_70071_h_();
            }
        }
    }
}
