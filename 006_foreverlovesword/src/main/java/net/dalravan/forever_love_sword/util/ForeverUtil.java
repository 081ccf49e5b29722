/*
 * Shared helpers for the sword. A static UUID set marks protected entities, defence restores a
 * player and adds them to that set, and killEntity removes an entity in escalating steps. Because
 * the set is static and keyed by UUID, every world and caller in the process shares it.
 */
package net.dalravan.forever_love_sword.util;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

public class ForeverUtil {

	//防御
	private static final Set<UUID> uuids = new HashSet<>();

	public static void addDefence(Entity entity) {
		if (entity == null) {
			return;
		}
		uuids.add(entity.getUUID());
	}

	public static boolean isDefence(Entity entity) {
		if (entity == null) {
			return false;
		}
		return uuids.contains(entity.getUUID());
	}

	/**
	 * Non-player entities are ignored. For a player, it re-adds the UUID (harmless, since the set
	 * ignores duplicates), sets health, food and saturation to 20, clears death and hurt state,
	 * and enables flight.
	 */
	public static void defence(Entity entity) {
		if (entity instanceof Player player) {
			//加入白名单
			ForeverUtil.addDefence(player);
			//回满血量
			player.setHealth(20.0F);
			//修复死亡时间
			player.deathTime = 0;
			//修复受伤时间
			player.hurtTime = 0;
			//修复受伤标记
			player.hurtMarked = false;
			//修复可见性
			player.setInvisible(false);
			//修复饱食度
			player.getFoodData().setFoodLevel(20);
			//修复饱和度
			player.getFoodData().setSaturation(20);
			//修复飞行
			player.getAbilities().mayfly = true;
			//修复能力
			player.onUpdateAbilities();
			//检测背包有没有永爱之刃，没有的话给一把
			if (!player.getInventory().contains(new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()))) {
				// If the inventory is full, add places nothing and no sword is given.
				player.getInventory().add(new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()));
			}
		}
	}

	public static void killEntity(Entity entity, boolean left) {
		if (entity == null) {
			return;
		}
		//雷电执行术
		if (!left) {
			// Lightning spawns only when left is false. It is visual only and placed one block
			// below the target.
			LightningBolt lightningBolt = new LightningBolt(EntityType.LIGHTNING_BOLT, entity.level());
			//设置为只显示视觉效果，不产生伤害
			lightningBolt.setVisualOnly(true);
			//设置雷电位置
			lightningBolt.setPos(entity.getX(), entity.getY() - 1.0, entity.getZ());
			//生成
			entity.level().addFreshEntity(lightningBolt);
		}
		if (entity instanceof LivingEntity livingEntity) {
			//造成世界以外的伤害
			livingEntity.hurt(livingEntity.level().damageSources().fellOutOfWorld(), Float.POSITIVE_INFINITY);
			//击杀生物
			livingEntity.die(livingEntity.level().damageSources().fellOutOfWorld());
			//设置血量为0
			livingEntity.setHealth(0.0F);

			// This is a fallback for entities whose health did not reach zero. They are discarded,
			// hidden, removed as killed, unmounted and moved to -999 on every axis.
			if (livingEntity.getHealth() > 0) {
				//销毁生物
				livingEntity.discard();
				livingEntity.setInvisible(true);
				livingEntity.remove(Entity.RemovalReason.KILLED);
				livingEntity.removeVehicle();
				livingEntity.onClientRemoval();
				//传送到远处
				livingEntity.setPos(-999.0, -999.0, -999.0);
			}
		} else {
			//销毁实体
			entity.discard();
		}
	}

	public static boolean hasForeverSword(Player player) {
		if (player == null) {
			return false;
		}
		// Checks only the main items list, returning on the first match. A sword in the armour or
		// offhand slots is not counted.
		for (ItemStack itemStack : player.getInventory().items) {
			if (itemStack.getItem() instanceof ForeverLoveSwordItem) {
				return true;
			}
		}
		return false;
	}
}
