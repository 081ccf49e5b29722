package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's EntityType: a kind of entity and how to make one.
public record EntityType<T extends Entity>(String name, BiFunction<EntityType<T>, Level, T> factory) {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", LightningBolt::new);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", Mob::new);
    public static final EntityType<Mob> PIG = new EntityType<>("pig", Mob::new);
    /**
     * Calling create on PLAYER throws NullPointerException here, while Minecraft's player type
     * hands back null.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null);

    public T create(Level level) { return factory.apply(this, level); }
    @Override
    public String toString() { return name; }
}
