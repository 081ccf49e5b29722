package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Stand-in for Minecraft's Item (with NeoForge's onLeftClickEntity): the plain item's answers.
public class Item implements ItemLike {
    private final Properties properties;

    /**
     * There is no id check here, so an unset id fails only later, in toString or getName, while
     * Minecraft's constructor throws.
     */
    public Item(Properties properties) { this.properties = properties; }
    @Override
    public Item asItem() { return this; }
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }
    public boolean isFoil(ItemStack stack) { return false; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag flag) { }
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
    public Component getName(ItemStack stack) { return Component.translatable("item." + this.toString().replace(':', '.')); }
    /** True stops the normal hit that follows. */
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
    @Override
    public String toString() { return properties.id.location(); }

    /**
     * Stack size, fire resistance and rarity are stored but never read back here.
     */
    public static class Properties {
        private int maxStackSize = 64;
        private boolean fireResistant;
        private Rarity rarity = Rarity.COMMON;
        private ResourceKey<Item> id;

        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties fireResistant() { fireResistant = true; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }
}
