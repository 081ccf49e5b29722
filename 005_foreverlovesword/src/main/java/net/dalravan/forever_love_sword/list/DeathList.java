/*
 * Keeps two static, process-wide sets: runtime class names of entities, and the m_20149_() values
 * of entities added through addPlayer. Every method ignores a null entity.
 */
package net.dalravan.forever_love_sword.list;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class DeathList {
    private static final Set<String> name = new HashSet<>();
    private static final Set<String> players = new HashSet<>();

    public static boolean isDeath(Entity entity) {
        if (entity == null) return false;
        // The match is by class, so once one entity is added, every other instance of that exact
        // class counts as well.
        return name.contains(entity.getClass().getName());
    }

    public static void addDeath(Entity entity) {
        if (entity == null) return;
        name.add(entity.getClass().getName());
    }
    public static boolean isPlayer(Entity entity) {
        if (entity == null) return false;
        return players.contains(entity.m_20149_());
    }

    public static void addPlayer(Entity entity) {
        if (entity == null) return;
        players.add(entity.m_20149_());
    }

}
