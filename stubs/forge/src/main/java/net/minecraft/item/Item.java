// Stand-in for Minecraft 1.15's Item (MCP names), with the members Forge adds: the defaults the game
// falls back on where an item does not override them.
package net.minecraft.item;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    protected static final UUID field_111210_e = new UUID(0, 1);
    protected static final UUID field_185050_h = new UUID(0, 2);
    final int maxDamage;

    public Item(Item.Properties properties) {
        maxDamage = properties.maxDamage;
    }

    public Multimap<String, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return LinkedHashMultimap.create();
    }

    public boolean func_150897_b(BlockState state) {
        return false;
    }

    public float func_150893_a(ItemStack stack, BlockState state) {
        return 1;
    }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    public int func_77619_b() {
        return 0;
    }

    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) {
        return false;
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // The hand is ignored, and the main-hand stack comes back with no result type; Minecraft
        // returns a pass with the stack in the given hand.
        return new ActionResult<>(player.func_184614_ca());
    }

    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /**
     * Always false here; Minecraft's default glows for enchanted stacks.
     */
    public boolean func_77636_d(ItemStack stack) {
        return false;
    }

    public ITextComponent func_200295_i(ItemStack stack) {
        return new TranslationTextComponent("item." + getRegistryName().namespace() + "." + getRegistryName().path());
    }

    public static class Properties {
        private ItemGroup group;
        private int maxDamage;

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        /**
         * Minecraft also caps the stack size at one here; this stub keeps no stack size.
         */
        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
