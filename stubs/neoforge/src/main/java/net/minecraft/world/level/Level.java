package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

// Stand-in for Minecraft's Level (server or client): the entities it lists and their ticks (with NeoForge's tick event).
public class Level {
    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public DamageSources damageSources() { return damageSources; }

    /**
     * Checks only each entity's position; Minecraft matches entities whose bounding boxes
     * intersect the box.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.getX(), e.getY(), e.getZ()) && predicate.test(e)).toList();
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
                // NeoForge also posts EntityTickEvent.Pre first.
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
        }
    }
}
