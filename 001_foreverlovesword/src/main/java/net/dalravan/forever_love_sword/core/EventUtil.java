/*
 * Static hooks that run checks before doing ordinary entity, screen, entity-section, health and
 * pose-stack work. An entity for which ForeverUtils.isName holds is exempt from setRemoved,
 * discard, remove and onRemovedFromWorld, and reads and stores 20 health. An entity in DeathList
 * is refused by the add methods and held at 0 health. While ForeverLoveSwordItem.isGoaMode is set,
 * non-player entities are refused, entitiesForRendering yields null, and translate and scale leave
 * the pose untouched. addEntity posts the join event and then hands the entity to
 * pem.addNewEntityWithoutEvent.
 */
package net.dalravan.forever_love_sword.core;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.SectionPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntitySection;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraft.world.level.entity.Visibility;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.dalravan.forever_love_sword.gui.ForeverScreen;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

public class EventUtil {

	/**
	 * Clears the stored removal reason unless the entity is in DeathList, in which case its reason
	 * stays as it is.
	 */
	public static void unsetRemoved(Entity entity) {
		if (DeathList.isDeath(entity)) {
			return;
		}
		entity.f_146795_ = null;
	}

	public static void setRemoved(Entity entity, Entity.RemovalReason removalreason) {
		if (ForeverUtils.isName(entity)) {
			return;
		}
		// Only the first reason is stored and a later call never overwrites it, but the level callback
		// below still gets the reason given to this call.
		if (entity.f_146795_ == null) {
			entity.f_146795_ = removalreason;
		}
		// The test uses the stored reason, which can be an earlier one rather than removalreason,
		// to decide whether m_8127_ runs on the entity itself. Every entry from m_20197_ gets
		// m_8127_ whatever the reason.
		if (entity.f_146795_.m_146965_()) {
			entity.m_8127_();
		}
		entity.m_20197_().forEach(e -> e.m_8127_());
		entity.f_146801_.m_142472_(removalreason);
	}

	public static void discard(Entity entity) {
		if (ForeverUtils.isName(entity)) {
			return;
		}
		// The same isName exemption covers discard, so even a DISCARDED reason never reaches an
		// exempt entity.
		entity.m_142687_(Entity.RemovalReason.DISCARDED);
	}

	public static void remove(Entity entity, Entity.RemovalReason removalreason) {
		if (ForeverUtils.isName(entity)) {
			return;
		}
		// m_142467_ runs before invalidateCaps, so capabilities are invalidated only after the
		// removal call returns.
		entity.m_142467_(removalreason);
		entity.invalidateCaps();
	}

	/**
	 * When isName holds for the local player, only screens accepted by isMinecraftGUI get through.
	 * When DeathList.isPlayer matches, every request becomes a ForeverScreen, so a null request
	 * never reaches the fallbacks below.
	 */
	public static void setScreen(Minecraft minecraft, @Nullable Screen guiScreenIn) {
		if (ForeverUtils.isName(minecraft.f_91074_) && !ForeverUtils.isMinecraftGUI(guiScreenIn)) {
			return;
		}
		if (DeathList.isPlayer(minecraft.f_91074_)) {
			guiScreenIn = new ForeverScreen();
		}

		// The level check comes first, so with no level the title screen is chosen and f_91074_ is
		// never dereferenced. For a dead player, m_108632_ chooses a DeathScreen; otherwise
		// m_7583_ runs and the screen stays null.
		if (guiScreenIn == null && minecraft.f_91073_ == null) {
			guiScreenIn = new TitleScreen();
		} else if (guiScreenIn == null && minecraft.f_91074_.m_21224_()) {
			if (minecraft.f_91074_.m_108632_()) {
				guiScreenIn = new DeathScreen(null, minecraft.f_91073_.m_6106_().m_5466_());
			} else {
				minecraft.f_91074_.m_7583_();
			}
		}

		ForgeHooksClient.clearGuiLayers(minecraft);
		Screen old = minecraft.f_91080_;
		if (guiScreenIn != null) {
			ScreenEvent.Opening event = new ScreenEvent.Opening(old, guiScreenIn);
			// A cancelled Opening event returns with the old screen still set, although the GUI
			// layers were already cleared above.
			if (MinecraftForge.EVENT_BUS.post(event))
				return;
			guiScreenIn = event.getNewScreen();
		}
		// Closing is posted and m_7861_ called only when a different object replaces the old
		// screen, so reopening the same instance skips both.
		if (old != null && guiScreenIn != old) {
			MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(old));
			old.m_7861_();
		}
		minecraft.f_91080_ = guiScreenIn;
		if (minecraft.f_91080_ != null) {
			minecraft.f_91080_.m_274333_();
		}

		BufferUploader.m_166835_();

		if (guiScreenIn != null) {
			minecraft.f_91067_.m_91602_();
			KeyMapping.m_90847_();
			// The new screen is sized from f_90990_'s two dimensions. With no screen, the other
			// branch calls m_120407_ on f_91043_ and m_91601_ on f_91067_ instead.
			guiScreenIn.m_6575_(minecraft, minecraft.f_90990_.m_85445_(), minecraft.f_90990_.m_85446_());
			minecraft.f_91079_ = false;
		} else {
			minecraft.f_91043_.m_120407_();
			minecraft.f_91067_.m_91601_();
		}

		minecraft.m_91341_();
	}

	public static void onRemovedFromWorld(Entity entity) {
		if (ForeverUtils.isName(entity)) {
			return;
		}
		entity.isAddedToWorld = false;
	}

	public static Iterable<Entity> entitiesForRendering(ClientLevel clientLevel) {
		if (ForeverLoveSwordItem.isGoaMode) {
			// While the mode is on, callers get null instead of an iterable.
			return null;
		}
		return clientLevel.m_142646_().m_142273_();
	}

	public static void releaseUsing(ItemStack stack, Level level,
			LivingEntity livingEntity, int timeCharged) {
		// For the sword, m_5551_ runs here and then a second time below. Both runs sweep the area;
		// only the first can switch the mode off.
		stack.m_41720_().m_5551_(stack, level, livingEntity, timeCharged);
		if (stack.m_41720_() == ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()) {
			ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get().m_5551_(stack, level,
					livingEntity, timeCharged);
		}
	}

	public static boolean addEntityUuid(PersistentEntitySectionManager pem, EntityAccess entityAccess) {
		if (ForeverLoveSwordItem.isGoaMode && !(entityAccess instanceof Player)) {
			return false;
		}
		// The UUID is added before the DeathList check, so a listed entity still has its UUID
		// recorded even though false is returned. A UUID already in the set makes add return
		// false, and the DeathList check is then skipped.
		return pem.f_157491_.add(entityAccess.m_20148_()) && !DeathList.isDeath((Entity) entityAccess);
	}

	public static boolean addEntity(PersistentEntitySectionManager pem, EntityAccess p_157589_, boolean p_157590_) {
		// The cast runs before the instanceof check below, so callers must pass an Entity.
		if (DeathList.isDeath((Entity) p_157589_)) {
			return false;
		}
		if (ForeverLoveSwordItem.isGoaMode && !(p_157589_ instanceof Player)) {
			return false;
		}
		if (p_157589_ instanceof Entity) {
			Entity entity = (Entity) p_157589_;
			// A cancelled EntityJoinLevelEvent returns false before the section manager sees the
			// entity. p_157590_ is passed to the event as its flag.
			if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, entity.m_9236_(), p_157590_))) {
				return false;
			}
		}
		return pem.addNewEntityWithoutEvent(p_157589_);
	}

	/**
	 * Same DeathList and mode gates as addEntity, but inserts directly and posts no join event.
	 */
	public static boolean addEntityWithoutEvent(PersistentEntitySectionManager pem, EntityAccess p_157589_, boolean p_157590_) {
		if (DeathList.isDeath((Entity) p_157589_)) {
			return false;
		}
		if (ForeverLoveSwordItem.isGoaMode && !(p_157589_ instanceof Player)) {
			return false;
		}
		// When m_157557_ rejects the entity, false is returned before any section is touched.
		if (!pem.m_157557_(p_157589_)) {
			return false;
		} else {
			// The key comes from the entity's block position. The entity joins its section before
			// the Callback is attached, so the callback is built with that same key and section.
			long sectionKey = SectionPos.m_175568_(p_157589_.m_20183_());
			EntitySection<Entity> entitysection = pem.f_157495_.m_156893_(sectionKey);
			entitysection.m_188346_((Entity) p_157589_);
			p_157589_.m_141960_(pem.new Callback(p_157589_, sectionKey, entitysection));
			// With p_157590_ true, f_157492_.m_141989_ is skipped.
			if (!p_157590_) {
				pem.f_157492_.m_141989_(p_157589_);
			}

			// The two visibility tests are independent, so both m_157575_ and m_157564_ can run
			// for one entity.
			Visibility visibility = PersistentEntitySectionManager.m_157535_(p_157589_, entitysection.m_156848_());
			if (visibility.m_157694_()) {
				pem.m_157575_(p_157589_);
			}

			if (visibility.m_157691_()) {
				pem.m_157564_(p_157589_);
			}

			return true;
		}
	}

	/**
	 * isName is tested first, so an entity that also appears in DeathList gets 20. Such an entity
	 * must be a Player, because def receives it through an unchecked cast. The two special cases
	 * write their value back; any other entity is only read.
	 */
	public static float getHealth(LivingEntity livingEntity) {
		if (ForeverUtils.isName(livingEntity)) {
			ForeverUtils.def((Player) livingEntity);
			livingEntity.m_21153_(20f);
			return 20f;
		}
		if (DeathList.isDeath(livingEntity)) {
			livingEntity.m_21153_(0f);
			return 0f;
		}
		return livingEntity.m_20088_().m_135370_(LivingEntity.f_20961_);
	}
	
	/**
	 * For other entities, health is clamped to [0, m_21233_()]. With m_21233_() at 20, 25 stores 20 and
	 * -3 stores 0.
	 */
	public static void setHealth(LivingEntity livingEntity,float health) {
		// isName entities always store 20 and DeathList entities 0, whatever health is passed.
		// isName wins when both hold.
		if (ForeverUtils.isName(livingEntity)) {
			livingEntity.m_20088_().m_135381_(LivingEntity.f_20961_, 20f);
			return;
		}
		if (DeathList.isDeath(livingEntity)) {
			livingEntity.m_20088_().m_135381_(LivingEntity.f_20961_, 0f);
			return;
		}
		livingEntity.m_20088_().m_135381_(LivingEntity.f_20961_, Mth.m_14036_(health, 0.0F, livingEntity.m_21233_()));
	}

	public static void translate(PoseStack poseStack, float x, float y, float z) {
		// While the mode is on, the top pose is left exactly as it was.
		if(ForeverLoveSwordItem.isGoaMode) {
			return;
		}
		PoseStack.Pose pose = poseStack.f_85834_.getLast();
		pose.f_85852_.translate(x, y, z);
	}

	public static void scale(PoseStack poseStack, float x, float y, float z) {
		if(ForeverLoveSwordItem.isGoaMode) {
			return;
		}
		PoseStack.Pose pose = poseStack.f_85834_.getLast();
		pose.f_85852_.scale(x, y, z);
		// A positive uniform scale returns early, leaving f_85853_ unchanged. A negative one flips
		// f_85853_ and still falls through. For x=y=z=-2 the inverses are each -0.5 and their
		// product -0.125 goes to m_14199_.
		if (x == y && y == z) {
			if (x > 0.0F) {
				return;
			}
			pose.f_85853_.scale(-1.0F);
		}

		// A zero on any axis makes that inverse infinite under float division.
		float inverseX = 1.0F / x;
		float inverseY = 1.0F / y;
		float inverseZ = 1.0F / z;
		float inverseCubeRoot = Mth.m_14199_(inverseX * inverseY * inverseZ);
		pose.f_85853_.scale(inverseCubeRoot * inverseX, inverseCubeRoot * inverseY, inverseCubeRoot * inverseZ);
	}

}
