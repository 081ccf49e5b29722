package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// Stand-in for Minecraft's Player: inventory, food, abilities, the melee hit and the player tick (with NeoForge's tick event).
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();

    protected Player(Level level, UUID uuid) {
        super(EntityType.PLAYER, level);
        this.uuid = uuid;
    }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public Abilities getAbilities() { return abilities; }
    public void onUpdateAbilities() { }
    @Override
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY; }

    /**
     * Deals a flat 1 damage and skips NeoForge's attack event and its onLeftClickEntity check.
     */
    public void attack(Entity target) {
        if (target instanceof LivingEntity living) {
            living.hurt(new DamageSource("player"), 1.0F);
        }
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
        // Only Post fires here, while NeoForge fires Pre first as well.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
