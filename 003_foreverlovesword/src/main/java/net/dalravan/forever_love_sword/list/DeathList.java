/*
 * Keeps a shared static set of entity classes: addDeath records the runtime class of an entity,
 * and isDeath reports whether an entity's class is in that set, with null giving false or no
 * change.
 */
package net.dalravan.forever_love_sword.list;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class DeathList {
    private static final Set<Class<?>> name = new HashSet<>();
    public static final List<Entity> lifeList = new ArrayList<>();

    /**
     * Matching is by exact class, so marking one zombie instance marks every instance of that same
     * class but not of its subclasses; adding the same class twice changes nothing.
     */
    public static boolean isDeath(Entity entity) {
        if (entity == null) {
            return false;
        }
        return name.contains(entity.getClass());
    }
    public static void addDeath(Entity entity) {
        if (entity == null) {
            return;
        }
        name.add(entity.getClass());
    }
}
