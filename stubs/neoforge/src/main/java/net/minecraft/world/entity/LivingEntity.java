package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

// Stand-in for Minecraft's LivingEntity: health, damage, death (with NeoForge's death event) and using an item.
public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    public boolean dead;
    public int deathTime, hurtTime;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public float getHealth() { return health; }
    /**
     * Health is capped at 20 here, not at the entity's max-health attribute.
     */
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, 20.0F)); }
    public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }

    /**
     * No armour, invulnerability time or damage event applies here, unlike in Minecraft.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || dead || health <= 0) {
            return false;
        }
        hurtTime = 10;
        setHealth(health - amount);
        if (health <= 0) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        if (!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this)).isCanceled()) {
            dead = true;
        }
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    public void releaseUsingItem() {
        if (!useItem.isEmpty()) {
            useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        }
        useItem = ItemStack.EMPTY;
    }

    @Override
    public void tick() { useItemRemaining--; }
}
