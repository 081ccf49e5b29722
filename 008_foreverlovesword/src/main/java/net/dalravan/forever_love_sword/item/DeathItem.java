package net.dalravan.forever_love_sword.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.dalravan.forever_love_sword.util.RainbowText;
import net.dalravan.forever_love_sword.Utils;

/**
 * A tiered item whose tier is an anonymous class with fixed values and an empty repair ingredient.
 */
public class DeathItem extends TieredItem {
    public DeathItem() {
        super(new Tier() {
            public int m_6609_() {
                return 0;
            }

            public float m_6624_() {
                // Two of the tier's float values are positive infinity, so any arithmetic on them
                // stays infinite.
                return Float.POSITIVE_INFINITY;
            }

            public float m_6631_() {
                return Float.POSITIVE_INFINITY;
            }

            public int m_6604_() {
                // Two of the tier's int values are fixed at 99999.
                return 99999;
            }

            public int m_6601_() {
                return 99999;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_151265_();
            }
        }, new Item.Properties());
    }


    /**
     * Because tier is always 99999, none of the three tier checks can return false. The result
     * depends only on the four tags in the final test.
     */
    public boolean m_8096_(BlockState blockstate) {
        int tier = 99999;
        if (tier < 3 && blockstate.m_204336_(BlockTags.f_144284_)) {
            return false;
        } else if (tier < 2 && blockstate.m_204336_(BlockTags.f_144285_)) {
            return false;
        } else if (tier < 1 && blockstate.m_204336_(BlockTags.f_144286_)) {
            return false;
        } else {
            return blockstate.m_204336_(BlockTags.f_144280_) || blockstate.m_204336_(BlockTags.f_144281_) || blockstate.m_204336_(BlockTags.f_144282_) || blockstate.m_204336_(BlockTags.f_144283_);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return true;

    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // The parent's tooltip lines come first, and each rainbow-coloured line is added after
        // them in order.
        super.m_7373_(itemstack, world, list, flag);
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("I'm Looking for a place I can come my home")));
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("My home wow")));
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("Looking for a place where I belong")));
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("Belong wow")));
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("Maybe I fall or maybe I drown again")));
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("And love again wow")));
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("I won't give up on you")));
        list.add(net.minecraft.network.chat.Component.m_237113_(RainbowText.makeColour("so yuanshen open!")));
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The name shown for this item is always "Death", whatever the stack holds.
        return Component.m_237113_(RainbowText.makeColour("Death"));
    }

    @Override
    public void m_6883_(ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
        // This runs on every inventory tick while the stack is held. It then passes the holder to
        // Utils.kill, so carrying the item kills the holder repeatedly.
        super.m_6883_(stack, level, entity, slot, selected);
        Utils.kill((Player) entity);
    }
}
