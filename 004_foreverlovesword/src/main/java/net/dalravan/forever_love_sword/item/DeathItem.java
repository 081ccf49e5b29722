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
import net.dalravan.forever_love_sword.util.ForeverUtils;
import net.dalravan.forever_love_sword.util.RainbowText;

/**
 * Item with a fixed tier: m_6609_ returns zero, two float values are infinity, two int values are
 * 99999, and the ingredient is the empty one from m_151265_. It shows the name "Death" and eight
 * rainbow-coloured lines made through RainbowText, and m_5812_ returns true. In m_6883_ it sets
 * the static isDead flag and passes the entity to ForeverUtils.kill.
 */
public class DeathItem extends TieredItem {
	/**
	 * Static, so one value is shared by every DeathItem; m_6883_ sets it to true and nothing in
	 * this class sets it back.
	 */
	public static boolean isDead = false;
	public DeathItem() {
		super(new Tier() {
			@Override
			public int m_6609_() {
				return 0;
			}

			@Override
			public float m_6624_() {
				return Float.POSITIVE_INFINITY;
			}

			@Override
			public float m_6631_() {
				return Float.POSITIVE_INFINITY;
			}

			@Override
			public int m_6604_() {
				return 99999;
			}

			@Override
			public int m_6601_() {
				return 99999;
			}

			@Override
			public net.minecraft.world.item.crafting.Ingredient m_6282_() {
				return net.minecraft.world.item.crafting.Ingredient.m_151265_();
			}
		}, new Item.Properties());
	}

	
	@Override
	public boolean m_8096_(BlockState blockstate) {
		// tier is fixed at 99999, so none of the three checks below can return false, and the
		// result depends only on the four tags in the final expression.
		int tier = 99999;
		if (tier < 3 && blockstate.m_204336_(BlockTags.f_144284_))
			return false;
		if (tier < 2 && blockstate.m_204336_(BlockTags.f_144285_))
			return false;
		if (tier < 1 && blockstate.m_204336_(BlockTags.f_144286_))
			return false;
		return blockstate.m_204336_(BlockTags.f_144280_) || blockstate.m_204336_(BlockTags.f_144281_)
				|| blockstate.m_204336_(BlockTags.f_144282_) || blockstate.m_204336_(BlockTags.f_144283_);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// These lines are added after whatever the parent put in the list, in the order shown.
		list.add(Component.m_237113_(RainbowText.makeColour("I'm Looking for a place I can come my home")));
		list.add(Component.m_237113_(RainbowText.makeColour("My home wow")));
		list.add(Component.m_237113_(RainbowText.makeColour("Looking for a place where I belong")));
		list.add(Component.m_237113_(RainbowText.makeColour("Belong wow")));
		list.add(Component.m_237113_(RainbowText.makeColour("Maybe I fall or maybe I drown again")));
		list.add(Component.m_237113_(RainbowText.makeColour("And love again wow")));
		list.add(Component.m_237113_(RainbowText.makeColour("I won't give up on you")));
		list.add(Component.m_237113_(RainbowText.makeColour("so yuanshen open!")));
	}
	
	public Component m_7626_(ItemStack stack) {
		return Component.m_237113_(RainbowText.makeColour("Death"));
	}
	
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        isDead = true;
    	super.m_6883_(stack, level, entity, slot, selected);
    	// Requires a Player: for any other entity the cast throws ClassCastException, after isDead
    	// and the super call have already run.
    	ForeverUtils.kill((Player)entity);
    }
}
