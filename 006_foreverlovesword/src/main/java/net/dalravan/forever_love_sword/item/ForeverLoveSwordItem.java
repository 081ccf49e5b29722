/*
 * Defines the sword item. Each constructed instance registers itself on the game event bus, so the
 * class also hosts global handlers that protect marked entities. An entity counts as protected
 * once its UUID is in ForeverUtil's shared set. That happens when inventoryTick runs defence on a
 * player carrying the sword. From then on, deaths are cancelled, each tick restores the player,
 * and the client death screen is suppressed. Left-clicking kills the target. Releasing a held use
 * kills every entity within 400 blocks except players carrying the sword.
 */
package net.dalravan.forever_love_sword.item;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;
import net.dalravan.forever_love_sword.util.ForeverUtil;
import net.dalravan.forever_love_sword.util.RainbowText;

public class ForeverLoveSwordItem extends Item {

	public ForeverLoveSwordItem() {
		// Stacks hold one item, resist fire and have epic rarity. setId needs the holder's key,
		// and requireNonNull throws if that key is absent.
		super(new Properties().stacksTo(1).fireResistant().rarity(Rarity.EPIC).setId(Objects.requireNonNull(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.getKey())));
		// Subscribes this instance's @SubscribeEvent methods to the game bus. The handlers then
		// see events for every entity, not only whoever holds the sword.
		NeoForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void onLivingDeath(LivingDeathEvent e) {
		// Cancelling the death event keeps a protected entity alive, whatever the damage source.
		if (ForeverUtil.isDefence(e.getEntity())) {
			e.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onLivingUpdate(EntityTickEvent.Post e) {
		// Only players ever enter the set, so this in effect restores protected players after each
		// entity tick. onPlayerTick below repeats the same restore.
		if (ForeverUtil.isDefence(e.getEntity())) {
			ForeverUtil.defence(e.getEntity());
		}
	}

	@SubscribeEvent
	public void onPlayerTick(PlayerTickEvent.Post e) {
		if (ForeverUtil.isDefence(e.getEntity())) {
			ForeverUtil.defence(e.getEntity());
		}
	}

	@SubscribeEvent
	public void onItemTooltipEvent(ItemTooltipEvent tooltipEvent) {
		// Identity comparison works because the registry holds a single item instance.
		if (tooltipEvent.getItemStack().getItem() == ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()) {
			List<Component> tooltip = tooltipEvent.getToolTip();
			//获取属性面板
			final int size = tooltip.size();
			Component attackDamage = Component.translatable("attribute.name.generic.attack_damage");
			String infinityText = RainbowText.makeColour("Infinity ");
			Component replacementAttackDamage = Component.literal(" " + infinityText + ChatFormatting.DARK_GREEN + "攻击伤害");
			// set replaces entries in place, so the size read once above stays a valid bound. Any
			// line containing the attack-damage translation becomes a rainbow "Infinity" line.
			for (int i = 0; i < size; i++) {
				Component line = tooltip.get(i);
				if (line.contains(attackDamage)) {
					//攻击伤害显示Infinity
					tooltip.set(i, replacementAttackDamage);
				}
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onGuiOpen(ScreenEvent.Opening e) {
		// If the local player is protected, opening the death screen is cancelled. isDefence
		// returns false while no player exists.
		if (ForeverUtil.isDefence(Minecraft.getInstance().player) && e.getScreen() instanceof DeathScreen) {
			e.setCanceled(true);
		}
	}

	@Override
	public float getDestroySpeed(ItemStack stack, BlockState state) {
		// Infinite speed breaks any block instantly, and isCorrectToolForDrops below makes every
		// block drop.
		return Float.POSITIVE_INFINITY;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
		return true;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag flag) {
		super.appendHoverText(stack, context, list, flag);
		list.add(Component.literal(RainbowText.makeColour("一直这样的继续下去，这种祈祷终会传到远方")));
		list.add(Component.literal(RainbowText.makeColour("就像在梦里的时间，会在不知不觉间溜走了")));
		list.add(Component.literal(RainbowText.makeColour("今晚也很热闹，连虫儿们都翩翩起舞")));
		list.add(Component.literal(RainbowText.makeColour("迷人的歌声，令这里的夜倍添色彩")));
		list.add(Component.literal(RainbowText.makeColour("要是多少疏忽的话，就让它消失掉吧")));
		list.add(Component.literal(RainbowText.makeColour("如果感到幸福的话，微笑就会从嘴角露出来")));
		list.add(Component.literal(RainbowText.makeColour("你会意识到这个，就是永远之夜")));
	}

	@Override
	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		super.inventoryTick(stack, level, entity, slot, selected);
		// Runs each tick while the stack sits in any inventory slot. For a player it marks them
		// protected and restores them; for any other holder it does nothing.
		ForeverUtil.defence(entity);
	}

	@Override
	public Component getName(ItemStack stack) {
		return Component.literal(RainbowText.makeColour("永爱之刃"));
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
		// Passing left as true kills the target without spawning lightning, and then the normal
		// attack handling continues.
		ForeverUtil.killEntity(entity, true);
		return super.onLeftClickEntity(stack, player, entity);
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity livingEntity) {
		// At 72000 ticks, use effectively lasts until the button is released, which is what
		// triggers releaseUsing.
		return 72000;
	}

	@Override
	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		return ItemUseAnimation.BOW;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Starting use shows the bow pose and keeps the item in use until release.
		player.startUsingItem(hand);
		return super.use(level, player, hand);
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity living, int time) {
		super.releaseUsing(stack, level, living, time);
		final Vec3 vec3d = new Vec3(living.getX(), living.getY(), living.getZ());
		// Inflating a zero-size box by 400 gives an 800-block cube centred on the user. Sorting by
		// squared distance strikes the nearest entities first.
		final List<Entity> entityList = level.getEntitiesOfClass(Entity.class, new AABB(vec3d, vec3d).inflate(400d), e -> true).stream().sorted(Comparator.comparingDouble(p -> p.distanceToSqr(vec3d))).toList();
		for (Entity entity : entityList) {
			if (entity != null) {
				if (entity instanceof Player player) {
					// Players carrying the sword, the user included, are skipped. Everything else,
					// including non-living entities, is killed with lightning.
					if (!ForeverUtil.hasForeverSword(player)) {
						ForeverUtil.killEntity(player, false);
					}
				} else {
					ForeverUtil.killEntity(entity, false);
				}
			}
		}
		return true;
	}
}
