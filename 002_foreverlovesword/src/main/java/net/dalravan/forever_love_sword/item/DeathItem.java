/*
 * Defines an item that kills the player carrying it and keeps a ForeverScreen in front of them.
 * Whenever m_6883_ runs for a stack, kill records the holder's m_20149_ key in the static dead
 * set, which EventUtil reads to pin that entity's health at 0. The constructor registers the
 * instance so that a render-tick listener draws the screen while the local player's inventory
 * holds this item.
 */
package net.dalravan.forever_love_sword.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.dalravan.forever_love_sword.util.RainbowText;

import org.jetbrains.annotations.NotNull;

public class DeathItem extends Item {
    public DeathItem() {
        super(new Properties().m_41491_(CreativeModeTab.f_40757_));
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent e) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.f_91074_.m_150109_().m_36063_(new ItemStack(this))) {
            new ForeverScreen().m_6305_(new PoseStack(), 0, 0, 0);
        }
    }

    @Override
    public boolean m_8096_(@NotNull BlockState blockstate) {
        return true;
    }

    /**
     * Answers true for any action in the default axe, hoe, shovel, pickaxe or sword sets, so the
     * item counts as each of those tools.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction) || ToolActions.DEFAULT_HOE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SHOVEL_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction)
                || ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public @NotNull Component m_7626_(ItemStack stack) {
        return new TextComponent(RainbowText.makeColour("DeathItem"));
    }

    /**
     * Holds the m_20149_ keys passed to addDeath, and EventUtil consults them through isDead;
     * adding the same entity twice leaves one entry.
     */
    public static Set<String> dead = new HashSet<>();

    /**
     * A null entity is ignored rather than recorded.
     */
    public static void addDeath(Entity e) {
        if (e == null) {
            return;
        }
        dead.add(e.m_20149_());
    }

    /**
     * A null entity is never reported as dead.
     */
    public static boolean isDead(Entity e) {
        if (e == null) {
            return false;
        }
        return dead.contains(e.m_20149_());
    }

    /**
     * The player is marked dead first, so EventUtil already answers 0 for them during the calls
     * that follow. Three removal reasons then go through both m_142687_ and m_142467_, f_20916_
     * and f_20919_ are set to 20, and the current screen is replaced by a new ForeverScreen.
     */
    public void kill(Player player) {
        Minecraft mc = Minecraft.m_91087_();
        addDeath(player);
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
        mc.f_91080_ = new ForeverScreen();
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        // Relies on the holding entity being a Player, because the cast is unchecked; kill runs on
        // every call, so the holder is killed again each time.
        kill((Player) entity);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }

}
