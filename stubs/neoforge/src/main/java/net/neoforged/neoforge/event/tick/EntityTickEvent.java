package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

// Stand-in for NeoForge's EntityTickEvent: posted around each entity's tick.
public abstract class EntityTickEvent extends Event {
    private final Entity entity;
    protected EntityTickEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }

    /**
     * NeoForge also has a Pre phase.
     */
    public static class Post extends EntityTickEvent {
        public Post(Entity entity) { super(entity); }
    }
}
