/*
 * An item whose two handlers, m_7203_ and m_6883_, both set the two static flags, swap
 * MinecraftForge.EVENT_BUS for DeathEventBus.bus, add the entity to DeathList and call
 * ForeverUtils.kill. The flags are static, so one call sets them for every stack and every player,
 * and nothing here resets them. Its tier is an anonymous class, and the font for its text comes
 * from ForeverFont by two routes.
 */
package net.dalravan.forever_love_sword.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.mc.DeathEventBus;
import net.dalravan.forever_love_sword.mc.ForeverFont;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeathItem extends TieredItem implements IClientItemExtensions {
    public static boolean isDead = false;
    public DeathItem() {
        // Of the anonymous tier's methods, two return positive infinity, two return 99999 and one
        // returns 0.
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
                    public Ingredient m_6282_() {
                        return Ingredient.m_151265_();
                    }
                },
                new Item.Properties());
    }

    /**
     * The item gives the ForeverFont font both from its own getFont and from the extension passed
     * to initializeClient, so both lookups return the same font.
     */
    @Nullable
    @Override
    public Font getFont(ItemStack stack, FontContext context) {
        return ForeverFont.getFont();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer)
    {
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public Font getFont(ItemStack stack, FontContext context) {
                return ForeverFont.getFont();
            }
        });
    }

    @OnlyIn(Dist.CLIENT)
    public boolean m_5812_(ItemStack itemstack) {
        return true;
    }
    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // The inherited lines come first, and the fixed lines are added after them in this order.
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237113_("I'm Looking for a place I can come my home"));
        list.add(Component.m_237113_("My home wow"));
        list.add(Component.m_237113_("Looking for a place where I belong"));
        list.add(Component.m_237113_("Belong wow"));
        list.add(Component.m_237113_("Maybe I fall or maybe I drown again"));
        list.add(Component.m_237113_("And love again wow"));
        list.add(Component.m_237113_("I won't give up on you"));
        list.add(Component.m_237113_("So yuanshen open!"));
        list.add(Component.m_237113_("You're right, but I don't play yuanshen"));
    }

    /**
     * Returns the same literal for every stack and ignores the argument.
     */
    public Component m_7626_(ItemStack stack){
        return Component.m_237113_("Death");
    }
    public static boolean isDeadExit = false;

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The steps run in the same order as the command's killPlayer, with the flags set before
        // the bus swap and the kill.
        isDeadExit = true;
        isDead = true;
        MinecraftForge.EVENT_BUS = DeathEventBus.bus;
        DeathList.addPlayer(player);
        ForeverUtils.kill(player);
        // The inherited result is returned only after all the side effects above have run.
        return super.m_7203_(level, player, hand);
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        isDeadExit = true;
        isDead = true;
        // Here the inherited call comes after the flags but before the bus swap, which is a
        // different order from m_7203_.
        super.m_6883_(stack, level, entity, slot, selected);
        MinecraftForge.EVENT_BUS = DeathEventBus.bus;
        // DeathList receives the entity as it is, while the kill call needs it cast to Player.
        DeathList.addPlayer(entity);
        ForeverUtils.kill((Player) entity);
    }
}
