// Stand-in for Minecraft's Level: its side, chunks and the entities it lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

/**
 * Level holding its side flag and a chunk map, with entity queries filtered from its entity
 * getter.
 */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final LevelData levelData = new LevelData();

    protected Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public LevelChunk m_6325_(int x, int z) {
        // A missing chunk is made blank, not loaded or generated as in Minecraft.
        return chunks.computeIfAbsent((long) x << 32 | (z & 0xFFFFFFFFL), k -> new LevelChunk());
    }

    public LevelData m_6106_() {
        return levelData;
    }

    public abstract LevelEntityGetter<Entity> m_142646_();

    public boolean m_7967_(Entity entity) {
        return false;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        m_142646_().m_142232_(box, entity -> {
            if (type.isInstance(entity) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        });
        return found;
    }
}
