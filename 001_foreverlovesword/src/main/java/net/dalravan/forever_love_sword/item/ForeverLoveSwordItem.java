/*
 * A tiered item that acts as a weapon and every kind of tool, and drives the static isGoaMode flag
 * read by EventUtil. A sneaking swing on the client turns the mode on and swaps the client font
 * for ForeverFont. A sneaking release on the client turns it off and puts the saved font back.
 * Every release of a use, on either side, also resets the player's chunk and runs execute. execute
 * adds nearby non-player entities to DeathList and kills them, and onJoinWorld, registered on the
 * Forge bus by the constructor, then cancels their joining a level. Every inventory tick while the
 * item is held passes the holder to ForeverUtils.add and def.
 */
package net.dalravan.forever_love_sword.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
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
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity2;
import net.dalravan.forever_love_sword.init.EntityRegister;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.mc.ForeverFont;
import net.dalravan.forever_love_sword.util.ForeverUtils;
import net.dalravan.forever_love_sword.util.RainbowText;

import org.jetbrains.annotations.NotNull;

public class ForeverLoveSwordItem extends TieredItem implements IClientItemExtensions {

	public ForeverLoveSwordItem() {
		// The anonymous tier returns positive infinity from both float methods, 99999 from m_6604_
		// and m_6601_, 0 from m_6609_ and Ingredient.m_151265_() as its ingredient.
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
				return 99999;
			}

			public int m_6601_() {
				return 99999;
			}

			@NotNull
			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, new Item.Properties());
		// Registering the instance is what lets onJoinWorld receive events; each constructed
		// instance registers its own listener.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onJoinWorld(EntityJoinLevelEvent event) {
		// Cancelling the event keeps any entity that execute listed from joining a level, on top
		// of the DeathList checks in EventUtil.addEntity.
		if (DeathList.isDeath(event.getEntity())) {
			event.setCanceled(true);
		}
	}

	@Override
	public boolean m_8096_(BlockState state) {
		// True when the state carries any one of the four tags. m_8102_ below still returns
		// infinity for every state.
		return state.m_204336_(BlockTags.f_144280_) || state.m_204336_(BlockTags.f_144281_)
				|| state.m_204336_(BlockTags.f_144282_) || state.m_204336_(BlockTags.f_144283_);
	}

	@Override
	public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
		// An action is accepted if any of the five default Forge action sets contains it.
		return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction) ||
				ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction) ||
				ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction) ||
				ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction) ||
				ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
	}

	@Override
	public float m_8102_(ItemStack itemstack, BlockState state) {
		return Float.POSITIVE_INFINITY;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		// Only MAINHAND gets the extra entries, added on top of super's. These are +infinity on
		// f_22281_ and -2.4 on f_22283_, both ADDITION and keyed by Item's f_41374_ and f_41375_.
		// Other slots get super's map unchanged.
		if (slot == EquipmentSlot.MAINHAND) {
			final ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			builder.putAll(super.m_7167_(slot));
			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier",
					Double.POSITIVE_INFINITY, AttributeModifier.Operation.ADDITION));
			builder.put(Attributes.f_22283_,
					new AttributeModifier(f_41375_, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(slot);
	}

	@Override
	public boolean m_6813_(ItemStack itemstack, Level world, BlockState state, BlockPos pos,
			LivingEntity entityLiving) {
		// Costs 1 durability per block here and 2 per hit in m_7579_.
		itemstack.m_41622_(1, entityLiving, e -> e.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.BOW;
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		// Every stack reports 72000, and m_6164_ shows the bow animation while the use that
		// m_7203_ starts is in progress.
		return 72000;
	}


	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The 2 durability is charged against the first LivingEntity argument, and the break
		// callback is applied to that entity's main hand.
		itemstack.m_41622_(2, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}

	/**
	 * An instance field, so it is shared by every stack backed by this item object. m_7203_ sets
	 * it and m_5551_ clears it, so m_5812_ reports true for all such stacks during a use.
	 */
	private boolean hasEffect = false;

	@OnlyIn(Dist.CLIENT)
	public boolean m_5812_(ItemStack itemstack) {
		return this.hasEffect;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Super's lines come first. The first added line goes through makeColour, the second
		// through makeColour2 and the rest through makeColour3.
		super.m_7373_(itemstack, world, list, flag);
		list.add(Component.m_237113_(RainbowText.makeColour("Shift+左键开启God模式，Shift+右键关闭")));
		list.add(Component.m_237113_(RainbowText.makeColour2("天地大 爱恨能落墨 几斗")));
		list.add(Component.m_237113_(RainbowText.makeColour3("千万里 山河不为我 迁就")));
		list.add(Component.m_237113_(RainbowText.makeColour3("世间纸短 情难相留 这份离愁")));
		list.add(Component.m_237113_(RainbowText.makeColour3("道不尽 红尘巍巍高 几楼")));
		list.add(Component.m_237113_(RainbowText.makeColour3("心无怨 等闲一场梦 难留")));
		list.add(Component.m_237113_(RainbowText.makeColour3("落了眼眸 上了心头 她的温柔")));
		list.add(Component.m_237113_(RainbowText.makeColour3("晕开的笔墨难落下")));
		list.add(Component.m_237113_(RainbowText.makeColour3("明月穿云过离人各天涯")));
		list.add(Component.m_237113_(RainbowText.makeColour3("梦一刹繁华已落下")));
		list.add(Component.m_237113_(RainbowText.makeColour3("旧事里打捞不起一个她")));
		list.add(Component.m_237113_(RainbowText.makeColour3("酌一杯孤独敬月光")));
	}

	@Override
	public Component m_7626_(ItemStack itemstack) {
		return Component.m_237113_(RainbowText.makeColour("永爱の刃"));
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		ForeverUtils.add(entity);
		// The holder must be a Player, since it reaches def through an unchecked cast.
		ForeverUtils.def((Player) entity);
	}

	@Override
	public boolean onLeftClickEntity(ItemStack itemstack, Player player, Entity entity) {
		if (entity instanceof LivingEntity livingEntity) {
			// The target is killed first. Then, only on a ServerLevel, each of the ten passes
			// spawns one RAINBOW_LIGHTING and one RAINBOW_LIGHTING2, twenty entities in all.
			ForeverUtils.killEntity(livingEntity);
			for (int i = 0; i < 10; i++) {
				if (livingEntity.m_9236_() instanceof ServerLevel) {
					ServerLevel serverLevel = (ServerLevel) livingEntity.m_9236_();
					double x = livingEntity.m_20185_();
					double y = livingEntity.m_20186_();
					double z = livingEntity.m_20189_();
					Entity entityToSpawn = EntityRegister.RAINBOW_LIGHTING.get().m_20615_(serverLevel);
					// x + 5 - (x - 5) is 10, so each horizontal coordinate is rounded from x - 5
					// plus up to 10. For x = 100.3 that gives 95.3 up to 105.3, rounded to 95
					// through 105. y is used without rounding.
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(
							Math.round(x - 5 + Math.random() * (x + 5 - (x - 5))), y,
							Math.round(z - 5 + Math.random() * (z + 5 - (z - 5))))));
					serverLevel.m_7967_(entityToSpawn);

					entityToSpawn = EntityRegister.RAINBOW_LIGHTING2.get().m_20615_(serverLevel);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(
							Math.round(x - 5 + Math.random() * (x + 5 - (x - 5))), y,
							Math.round(z - 5 + Math.random() * (z + 5 - (z - 5))))));
					serverLevel.m_7967_(entityToSpawn);
				}
			}
		}
		return super.onLeftClickEntity(itemstack, player, entity);
	}

	/**
	 * Static, so one flag covers every instance and is read by the EventUtil hooks. In this class
	 * it is changed only on the client side, in onEntitySwing and m_5551_.
	 */
	public static boolean isGoaMode = false;

	/**
	 * Holds the font that was active when the mode turned on, so m_5551_ can restore it.
	 */
	private Font font;

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity player) {
		if (player.m_6144_()) {
			if (player.m_9236_().f_46443_) {
				// Swings while the mode is already on do nothing, so the saved font is never
				// overwritten with ForeverFont.
				if (!isGoaMode) {
					isGoaMode = true;
					font = Minecraft.m_91087_().f_91062_;
					Minecraft.m_91087_().f_91062_ = ForeverFont.getFont();
					player.m_213846_(Component.m_237113_("GodMode：true"));
				}
			}
		}
		return super.onEntitySwing(itemstack, player);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		entity.m_6672_(hand);
		// hasEffect is set before super runs, and stays true until m_5551_ clears it.
		this.hasEffect = true;
		return super.m_7203_(world, entity, hand);
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity player, int timeLeft) {
		// Turning the mode off needs sneaking and a client level, matching the conditions for
		// turning it on. Everything after this block runs regardless of sneaking or side.
		if (player.m_6144_()) {
			if (world.m_5776_()) {
				if (isGoaMode) {
					isGoaMode = false;
					player.m_213846_(Component.m_237113_("GodMode：false"));
					Minecraft.m_91087_().f_91062_ = font;
				}
			}
		}
		hasEffect = false;
		// The chunk is looked up from the player's chunk position fields f_45578_ and f_45579_.
		LevelChunk chunk = player.m_9236_().m_6325_(player.m_146902_().f_45578_, player.m_146902_().f_45579_);
		chunk.m_62952_();
		chunk.reviveCaps();
		chunk.invalidateCaps();
		chunk.m_62913_(true);
		chunk.m_156369_();
		chunk.m_62954_().clear();
		chunk.m_8092_(true);
		// The sweep is centred on the player's own coordinates.
		execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		Vec3 _center = new Vec3(x, y, z);
		// The box is the player's point grown by m_82400_ with 200. Entities are sorted by
		// m_20238_ to the centre, which only sets the order in which they are handled.
		List<Entity> _entfound = world
				.m_6443_(Entity.class,
						new AABB(_center, _center).m_82400_((200)),
						e -> true)
				.stream()
				.sorted(Comparator.comparingDouble(_x -> _x.m_20238_(_center)))
				.toList();
		for (Entity entityiterator : _entfound) {
			// Players and both rainbow lighting types are skipped, so the lightning spawned in
			// onLeftClickEntity is never swept.
			if (entityiterator instanceof Player || entityiterator instanceof RainbowLightingEntity
					|| entityiterator instanceof RainbowLightingEntity2) {
				continue;
			}
			// Listing comes first, so the DeathList checks in onJoinWorld and EventUtil already
			// apply. The entity then gets m_146870_ and m_6842_(true) and is moved to (-2000,
			// -2000, -2000); living ones also go through killEntity.
			DeathList.addDeath(entityiterator);
			entityiterator.m_146870_();
			entityiterator.m_6842_(true);
			entityiterator.m_6034_(-2000, -2000, -2000);
			if (entityiterator instanceof LivingEntity e) {
				ForeverUtils.killEntity(e);
			}
		}
	}
}
