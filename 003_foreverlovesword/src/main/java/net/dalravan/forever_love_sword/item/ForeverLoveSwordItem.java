/*
 * Builds a tiered item that counts as every tool type and wipes out non-player living entities
 * when swung or released. Swinging, releasing a use, or calling execute directly all run one
 * sweep: it calls ForeverUtils.killThread, sets the shared static isAttack flag, starts a
 * ForeverThread at most once behind ForeverThread.isStart, then passes each non-player
 * LivingEntity from the level's entity lists and from a 300-unit box to ForeverUtils.killEntity.
 * Left-clicking a living entity kills that one target. The m_6883_ override passes the holding
 * entity to ForeverUtils.add and def, and the client side supplies rainbow text and a custom font.
 */
package net.dalravan.forever_love_sword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.mc.ForeverFont;
import net.dalravan.forever_love_sword.util.ForeverThread;
import net.dalravan.forever_love_sword.util.ForeverUtils;
import net.dalravan.forever_love_sword.util.RainbowText;

import org.jetbrains.annotations.NotNull;

public class ForeverLoveSwordItem extends TieredItem implements IClientItemExtensions {
	public ForeverLoveSwordItem() {
		// Anonymous tier: the float values are positive infinity, so any speed or damage
		// derived from them is unbounded.
		super(new Tier() {
			public int m_6609_() {
				return 0;
			}

			public float m_6624_() {
				return Float.POSITIVE_INFINITY;
			}

			public float m_6631_() {
				return Float.POSITIVE_INFINITY;
			}

			public int m_6604_() {
				return 777;
			}

			public int m_6601_() {
				return 999;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, new Item.Properties().m_41491_(CreativeModeTab.f_40757_));
	}

	public boolean m_8096_(BlockState blockstate) {
		// tier is a fixed 777, so none of the three tier < n guards can return false; the result
		// depends only on the four tag checks at the end.
		int tier = 777;
		if (tier < 3 && blockstate.m_204336_(BlockTags.f_144284_))
			return false;
		if (tier < 2 && blockstate.m_204336_(BlockTags.f_144285_))
			return false;
		if (tier < 1 && blockstate.m_204336_(BlockTags.f_144286_))
			return false;
		return blockstate.m_204336_(BlockTags.f_144280_) || blockstate.m_204336_(BlockTags.f_144281_) || blockstate.m_204336_(BlockTags.f_144282_)
				|| blockstate.m_204336_(BlockTags.f_144283_);
	}

	public boolean canPerformAction(ItemStack stack, net.minecraftforge.common.ToolAction toolAction) {
		// Accepts any action in the default axe, hoe, shovel, pickaxe or sword sets, so Forge
		// treats the stack as all five tools at once.
		return net.minecraftforge.common.ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction) || net.minecraftforge.common.ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction) || net.minecraftforge.common.ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction) || net.minecraftforge.common.ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction) || net.minecraftforge.common.ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
	}

	public float m_8102_(ItemStack itemstack, BlockState blockstate) {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public Multimap<net.minecraft.world.entity.ai.attributes.Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		// Only the main-hand slot gets the two extra modifiers; every other slot returns the
		// parent's map unchanged.
		if (slot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			// The parent modifiers are copied first so the two added below sit alongside them in
			// the immutable result.
			builder.putAll(super.m_7167_(slot));
			// Adding Double.POSITIVE_INFINITY makes the summed value infinite whatever the base.
			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
			// A fixed -2.4 addition: a base of b ends at b - 2.4.
			builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(slot);
	}

	public boolean m_6813_(ItemStack itemstack, Level world, BlockState state, BlockPos pos, LivingEntity entity) {
		// Charges 1 durability to the entity passed in, with the same main-hand callback that
		// m_7579_ uses for its cost of 2.
		itemstack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}
	/**
	 * A hit costs 2 durability, charged to the attacker, the third parameter; the second is the
	 * entity that was hit.
	 */
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		itemstack.m_41622_(2, sourceentity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.BOW;
	}
	public int m_8105_(ItemStack itemstack) {
		// Constant 72000 for every stack, paired with the BOW animation above.
		return 72000;
	}

    /**
     * Static, so one flag is shared by every instance; swings, releases and execute set it true
     * and nothing in this class resets it.
     */
    public static boolean isAttack = false;
	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
		// Only living targets are killed here; the parent call still runs for every entity and its
		// return value is the result.
		if (entity instanceof LivingEntity living) {
			ForeverUtils.killEntity(living);
		}
		return super.onLeftClickEntity(stack, player, entity);
	}

	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int time) {
		// The parent runs first, then the sweep is centred on the user's own coordinates.
		super.m_5551_(itemstack, world, entity, time);
		execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		isAttack = true;
	}
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		isAttack = true;
		execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		// execute above has just run the same guard and set isStart, so by here the flag is
		// already true.
		if (!ForeverThread.isStart){
			new ForeverThread().start();
			ForeverThread.isStart = true;
		}
		return super.onEntitySwing(itemstack, entity);
	}
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		entity.m_6672_(hand);
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		return ar;
	}

	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return true;
	}

	// Kills every non-player living entity in the entity's level and within range of the given position
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// killThread runs on every call, before the flag is set and before the single
		// ForeverThread start.
		ForeverUtils.killThread();
        isAttack = true;
		if (!ForeverThread.isStart){
			new ForeverThread().start();
			ForeverThread.isStart = true;
		}
        // First pass over the entity's own level: each non-player LivingEntity is recorded in
        // DeathList and then killed; the later passes only kill and do not record.
        entity.f_19853_.m_142646_().m_142273_().forEach(e1 -> {
			if (e1 instanceof Player){
			}else if (e1 instanceof LivingEntity living){
				DeathList.addDeath(living);
				ForeverUtils.killEntity(living);
			}
		});
        // Extra server-side passes over the level's entity list and over m_8583_, skipping
        // players; one entity can reach killEntity several times across passes.
        if (entity.f_19853_ instanceof ServerLevel serverLevel){
            serverLevel.m_142646_().m_142273_().forEach(e1 -> {
				if (e1 instanceof Player){
				}else if (e1 instanceof LivingEntity living){
					ForeverUtils.killEntity(living);
				}
			});
            serverLevel.m_8583_().forEach(e1 -> {
				if (e1 instanceof Player){
				}else if (e1 instanceof LivingEntity living){
					ForeverUtils.killEntity(living);
				}
			});
        }

        // The same kill-only pass, run when the entity's level is a ClientLevel.
        if (entity.f_19853_ instanceof ClientLevel clientLevel){
            clientLevel.m_142646_().m_142273_().forEach(e1 -> {
				if (e1 instanceof Player){
				}else if (e1 instanceof LivingEntity living){
					ForeverUtils.killEntity(living);
				}
			});
        }

		{
			final Vec3 _center = new Vec3(x, y, z);
			// Uses the world argument rather than the entity's level: a box from the single centre
			// point is put through m_82400_ with 300, and the hits are sorted ascending by
			// m_20238_ against the centre, so nearer entities are handled first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(300d), e -> true).stream().sorted(new Object() {
				Comparator<Entity> compareDistOf(double x, double y, double z) {
					return Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)));
				}
			}.compareDistOf(x, y, z)).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// The empty branch skips players; non-living entities fall through untouched.
				if (entityiterator instanceof Player){}
				else if (entityiterator instanceof LivingEntity living) {
					ForeverUtils.killEntity(living);
				}
			}
		}
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Parent lines come first, then thirteen rainbow lines: the first through makeColour, the
		// other twelve through makeColour2.
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_(RainbowText.makeColour("坠落撼动我的整个世界")));
		list.add(Component.m_237113_(RainbowText.makeColour2("在黑暗中等待有人来拯救我")));
		list.add(Component.m_237113_(RainbowText.makeColour2("如今我被黑夜萦绕你在哪里")));
		list.add(Component.m_237113_(RainbowText.makeColour2("因为你一直都是光芒我渐渐坠落")));
		list.add(Component.m_237113_(RainbowText.makeColour2("我在另一个世界希望我们能有更多的时间")));
		list.add(Component.m_237113_(RainbowText.makeColour2("我会每天晚上都在寻找你直到我跨越边界")));
		list.add(Component.m_237113_(RainbowText.makeColour2("我在黑暗的天空中看到你的星星毫无预兆没有道别")));
		list.add(Component.m_237113_(RainbowText.makeColour2("我会每天晚上都在寻找你直到我跨越边界")));
		list.add(Component.m_237113_(RainbowText.makeColour2("我在黑暗的天空中看到你的星星毫无预兆没有道别")));
		list.add(Component.m_237113_(RainbowText.makeColour2("我会每天晚上都在寻找你直到我跨越边界")));
		list.add(Component.m_237113_(RainbowText.makeColour2("轻声细语让你的心依然在跳动")));
		list.add(Component.m_237113_(RainbowText.makeColour2("在我们心中跳动")));
		list.add(Component.m_237113_(RainbowText.makeColour2("直到我跨越边界")));
	}

	public Component m_7626_(ItemStack stack) {
		// The same rainbow text for every stack; the stack is ignored.
		return Component.m_237113_(RainbowText.makeColour("      【 ' ————永爱之刃———— ' 】"));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		// After the parent call the entity goes to ForeverUtils.add and then def, whatever the
		// slot or selected flag.
		super.m_6883_(itemstack, world, entity, slot, selected);
		ForeverUtils.add(entity);
		ForeverUtils.def(entity);
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer){
		// Only getFont is overridden, so every stack in every context uses ForeverFont.getFont().
		consumer.accept(new IClientItemExtensions() {
			@NotNull
			public Font getFont(ItemStack stack, FontContext context){
				return ForeverFont.getFont();
			}
		});
	}
}
