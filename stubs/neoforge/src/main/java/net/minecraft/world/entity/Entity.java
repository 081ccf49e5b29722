package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Stand-in for Minecraft's Entity: an id, a UUID and a position in a level that lists it until it is removed.
public abstract class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean invisible, removed;
    public boolean hurtMarked;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() { return id; }
    public EntityType<?> getType() { return type; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double distanceToSqr(Vec3 v) { return (x - v.x) * (x - v.x) + (y - v.y) * (y - v.y) + (z - v.z) * (z - v.z); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    /**
     * The reason is ignored and no removal callbacks run here, while Minecraft stores the reason.
     */
    public void remove(RemovalReason reason) { removed = true; level.entities.remove(this); }
    public boolean isRemoved() { return removed; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    /**
     * Empty here, while Minecraft dismounts the entity.
     */
    public void removeVehicle() { }
    public void onClientRemoval() { }
    public void tick() { }

    public enum RemovalReason { KILLED, DISCARDED }
}
