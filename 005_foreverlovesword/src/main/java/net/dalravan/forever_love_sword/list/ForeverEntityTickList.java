/*
 * Replaces the level's entity tick list with one that filters through DeathList and
 * ForeverUtils.isName. Entities of a death-listed class are never added, while isName entities are
 * never removed and are always reported present. Entries live in two linked maps keyed by
 * m_19879_(). m_156907_ swaps these maps so that changes made while m_156910_ is looping land in a
 * copy, not in the map being walked.
 */
package net.dalravan.forever_love_sword.list;

import it.unimi.dsi.fastutil.ints.Int2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMaps;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTickList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.jetbrains.annotations.NotNull;

public class ForeverEntityTickList extends EntityTickList {
    private Int2ObjectMap<Entity> active = new Int2ObjectLinkedOpenHashMap<>();
    private Int2ObjectMap<Entity> passive = new Int2ObjectLinkedOpenHashMap<>();
    @Nullable
    private Int2ObjectMap<Entity> iterated;

    /**
     * Copy-on-write step that only acts during an iteration: it fills passive from active and
     * swaps them, so the running loop keeps walking the old map. After the swap active no longer
     * equals iterated, so further changes in the same loop skip the copy.
     */
    private void m_156907_() {
        if (this.iterated == this.active) {
            this.passive.clear();

            for (Int2ObjectMap.Entry<Entity> entry : Int2ObjectMaps.fastIterable(this.active)) {
                this.passive.put(entry.getIntKey(), entry.getValue());
            }

            Int2ObjectMap<Entity> previousActive = this.active;
            this.active = this.passive;
            this.passive = previousActive;
        }

    }

    public void m_156908_(@NotNull Entity p_156909_) {
        if (!DeathList.isDeath(p_156909_)) {
            this.m_156907_();
            this.active.put(p_156909_.m_19879_(), p_156909_);
        }
    }

    public void m_156912_(Entity p_156913_) {
        if (!ForeverUtils.isName(p_156913_)) {
            this.m_156907_();
            this.active.remove(p_156913_.m_19879_());
        }

    }

    public boolean m_156914_(Entity p_156915_) {
        if (ForeverUtils.isName(p_156915_)) {
            return true;
        }
        // A death-listed class is reported absent even if an entity of it is still stored in
        // active.
        if (DeathList.isDeath(p_156915_)) {
            return false;
        }
        return this.active.containsKey(p_156915_.m_19879_());
    }

    public void m_156910_(@NotNull Consumer<Entity> p_156911_) {
        // Nesting is refused, so a call from inside the consumer throws. The finally block clears
        // the marker even when the consumer throws, which allows the next iteration to start.
        if (this.iterated != null) {
            throw new UnsupportedOperationException("Forever only one concurrent iteration supported");
        } else {
            this.iterated = this.active;
            try {
                for (var entity : this.active.values()) {
                    p_156911_.accept(entity);
                }
            } finally {
                this.iterated = null;
            }

        }
    }
}
