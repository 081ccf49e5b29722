/*
 * Registers a "forever" command with two subcommands when Forge fires RegisterCommandsEvent, and
 * each subcommand body acts through the static state and helpers of the item classes. killPlayer
 * repeats DeathItem's use handler in the same order: it sets DeathItem's two static flags, assigns
 * DeathEventBus.bus to MinecraftForge.EVENT_BUS, adds the source's player to DeathList and then
 * calls ForeverUtils.kill. killEntity hands the player's level and coordinates to
 * ForeverLoveSwordItem.execute and then sends feedback. Both executors return 0 in every case.
 */
package net.dalravan.forever_love_sword.command;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalravan.forever_love_sword.item.DeathItem;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.mc.DeathEventBus;
import net.dalravan.forever_love_sword.util.ForeverUtils;

@Mod.EventBusSubscriber
public class ForeverCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                LiteralArgumentBuilder.<CommandSourceStack>literal("forever")
                        .then(killPlayer())
                        .then(killEntity()));
    }

    /**
     * Builds "/forever killPlayer". It runs the same sequence as DeathItem's use handler, on the
     * command source's player.
     */
    static ArgumentBuilder<CommandSourceStack, ?> killPlayer() {
        return Commands.m_82127_("killPlayer")
                .requires(cs -> cs.m_6761_(2))
                .executes((ctx) -> {
                    // The flags are set first, so both are already true when ForeverUtils.kill
                    // runs two steps later.
                    DeathItem.isDeadExit = true;
                    DeathItem.isDead = true;
                    // MinecraftForge.EVENT_BUS is a static field, so this assignment changes the
                    // bus for all code that reads the field afterwards, not just for this player,
                    // and nothing in this class puts the old bus back.
                    MinecraftForge.EVENT_BUS = DeathEventBus.bus;
                    // The player is put on DeathList before the kill call.
                    DeathList.addPlayer(ctx.getSource().m_230896_());
                    ForeverUtils.kill(ctx.getSource().m_230896_());
                    return 0;
                });
    }

    /**
     * Builds "/forever killEntity". It runs ForeverLoveSwordItem.execute at the command source's
     * player's position and level.
     */
    static ArgumentBuilder<CommandSourceStack, ?> killEntity() {
        return
                Commands.m_82127_("killEntity")
                        .requires(cs -> cs.m_6761_(2))
                        .executes((ctx) -> {
                            ServerPlayer player = ctx.getSource().m_230896_();
                            // A source without a player (the server console, a command block) runs
                            // nothing and gets no feedback.
                            if (player != null) {
                                ForeverLoveSwordItem.execute(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
                                // Feedback goes out only on the player branch, after execute has
                                // returned; the message is built inside the supplier lambda.
                                ctx.getSource().m_288197_(() -> {
                                    return Component.m_237113_("已清除实体！");
                                }, false);
                            }
                            return 0;
                        });
    }
}
