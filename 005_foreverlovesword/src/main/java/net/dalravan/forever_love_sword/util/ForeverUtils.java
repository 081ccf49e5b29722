package net.dalravan.forever_love_sword.util;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.dalravan.forever_love_sword.gui.ForeverScreen;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;

/**
 * Holds string UUIDs of entities that have carried the sword. It only grows, so protection lasts
 * until restart. Every check takes a possibly absent (null) entity and answers false for it.
 */
public class ForeverUtils {
    private final static Set<String> name = new HashSet<>();

    public static boolean isName(Entity entity) {
        return entity != null && name.contains(entity.m_20149_());
    }

    public static void add(Entity entity) {
        name.add(entity.m_20149_());
    }

    /**
     * Keeps a protected player alive: health back to 20, death, fall and hurt state reset, the
     * sword put back into the main hand when it is missing, and, on the client, a vanilla death
     * screen closed.
     */
    public static void def(Entity entity) {
        if (isName(entity)) {
            Player player = (Player) entity;
            player.m_21153_(20);
            player.f_20919_ = 0;
            player.f_19789_ = 0;
            player.f_19864_ = false;
            player.f_20916_ = 0;
            if (!player.m_150109_().m_36063_(new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()))) {
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()));
            }
            if (player.f_19853_.f_46443_) {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91080_ instanceof DeathScreen) {
                    mc.f_91080_ = null;
                }
            }
        }
    }

    /**
     * Applies every removal path at once: discard, infinite void damage and each removal reason.
     * Living entities also get 0 health and a full death timer.
     */
    public static void killEntity(Entity entity) {
        entity.m_146870_();
        entity.f_19864_ = true;
        entity.onRemovedFromWorld();
        entity.m_6469_(DamageSource.f_19317_, Float.POSITIVE_INFINITY);
        entity.m_6842_(true);
        entity.m_142687_(Entity.RemovalReason.KILLED);
        entity.m_142687_(Entity.RemovalReason.DISCARDED);
        entity.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        entity.m_142467_(Entity.RemovalReason.KILLED);
        entity.m_142467_(Entity.RemovalReason.DISCARDED);
        entity.m_142467_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        if (entity instanceof LivingEntity living) {
            living.m_21153_(0);
            living.f_20919_ = 20;
            living.m_147244_(true);
        }
    }

    /**
     * Kills the player through every path, then initialises the death imitation at the window's
     * scaled size and puts it up as the current screen without going through the normal screen
     * change.
     */
    public static void kill(Player player) {
        if (player == null) return;
        player.m_21153_(0);
        player.m_6074_();
        player.f_19811_ = true;
        player.m_142687_(Entity.RemovalReason.DISCARDED);
        player.m_142687_(Entity.RemovalReason.KILLED);
        player.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        player.onRemovedFromWorld();
        player.m_142467_(Entity.RemovalReason.DISCARDED);
        player.m_142467_(Entity.RemovalReason.KILLED);
        player.m_142467_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        player.f_20916_ = 20;
        player.f_20919_ = 20;
        player.m_20242_(true);
        Minecraft mc = Minecraft.m_91087_();
        Screen screen = new ForeverScreen();
        screen.m_6575_(mc, mc.m_91268_().m_85445_(), mc.m_91268_().m_85446_());
        mc.f_91080_ = screen;
    }

    /**
     * Stops a running ForeverThread (found by its name) and waits for it, so the next attack
     * starts it afresh.
     */
    public static void killThread() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("ForeverThread".equals(thread.getName()) && thread != Thread.currentThread()) {
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * The sword's own use animation, the "forever_love_sword:BLOCK" constant that MixinUseAnim
     * appends to UseAnim; BOW while that mixin is not applied.
     */
    public static UseAnim getUseAnim() {
        for (UseAnim anim : UseAnim.values()) {
            if (anim.name().equals("forever_love_sword:BLOCK")) {
                return anim;
            }
        }
        return UseAnim.BOW;
    }

    /**
     * Only the game's own screens count; a null request is no screen at all.
     */
    public static boolean isMinecraftGUI(Screen screen) {
        return screen != null && screen.getClass().getName().startsWith("net.minecraft.");
    }
}
