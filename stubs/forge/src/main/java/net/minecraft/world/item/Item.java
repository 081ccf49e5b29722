// Stand-in for Minecraft's Item, with the members Forge's IForgeItem adds.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Item that takes its durability from Properties and keeps the client extensions that
 * initializeClient hands back; most behaviour methods return fixed defaults.
 */
public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    final int maxDamage;
    private IClientItemExtensions clientExtensions = IClientItemExtensions.DEFAULT;

    public Item(Item.Properties properties) {
        maxDamage = properties.durability;
        initializeClient(extensions -> clientExtensions = extensions);
    }

    public static int m_41393_(Item item) {
        // The id comes from the order of a copy of the ForgeRegistries.ITEMS entries on each call,
        // not from a stored registry id; an unregistered item gives -1.
        return List.copyOf(ForgeRegistries.ITEMS.entries.values()).indexOf(item);
    }

    public IClientItemExtensions getClientExtensions() {
        return clientExtensions;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public boolean m_41475_() {
        return false;
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    public boolean m_8096_(BlockState state) {
        return false;
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 1;
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item." + String.valueOf(ForgeRegistries.ITEMS.getKey(this)).replace(':', '.'));
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Returns pass with the held stack even for food, unlike Minecraft, which starts eating an
        // edible item.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return false;
    }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        return false;
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public static class Properties {
        int durability;

        public Properties m_41491_(CreativeModeTab tab) {
            return this;
        }
    }
}
