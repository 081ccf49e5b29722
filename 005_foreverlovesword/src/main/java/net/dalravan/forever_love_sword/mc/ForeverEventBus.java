/*
 * Intercepts a fixed set of event types in post before normal dispatch. It rewrites the sword's
 * tooltip line, draws an image behind its tooltip and recolours tooltips. It also starts
 * RenderDead for a listed local player, calls ForeverUtils.def and sets the field of view for
 * isName players, and cancels joins of death-listed entity classes. An event of any other type
 * returns false and never reaches registered listeners. The two-argument post repeats this
 * handling, except for render ticks and the DEATH item's colours.
 */
package net.dalravan.forever_love_sword.mc;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.BusBuilderImpl;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBusInvokeDispatcher;
import net.dalravan.forever_love_sword.gui.RenderDead;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;
import net.dalravan.forever_love_sword.util.RainbowText;

public class ForeverEventBus extends EventBus {
    public final static ForeverEventBus bus = new ForeverEventBus(new BusBuilderImpl());
    /**
     * Texture drawn behind the sword's tooltip by the Pre branch of both post methods.
     */
    private final static ResourceLocation CUSTOM_IMAGE = new ResourceLocation("forever_love_sword", "textures/071.png");
    /**
     * Starts with two values, but each Color event for the sword or the DEATH item replaces it
     * with a three-element array. Readers take indexes 0 and 1 or 1 and 2, and only the latest
     * array is kept.
     */
    public int[] colors = {100, 100};

    public ForeverEventBus(BusBuilderImpl busBuilder) {
        super(busBuilder);
    }

    /**
     * Divides by 150,000,000 ns, so the value steps once every 0.15 s. For example, 300,000,000
     * ns gives 2.
     */
    private static long colourSeed() {
        return System.nanoTime() / 150_000_000L;
    }

    @Override
    @SuppressWarnings("removal")
    public boolean post(Event event) {
        if (event instanceof ItemTooltipEvent) {
            ItemTooltipEvent itemTooltipEvent = (ItemTooltipEvent) event;
            if (itemTooltipEvent.getItemStack().m_41720_() == ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()) {
                List<Component> components = itemTooltipEvent.getToolTip();
                // The size is read once, which is fine because set replaces a line in place and
                // the list length never changes inside the loop.
                int size = components.size();
                Component attackDamageName = Component.m_237115_("attribute.name.generic.attack_damage");
                String text = RainbowText.makeColour("Infinity ");
                // Built once and shared by every matching line; RainbowText colours the "Infinity
                // " part, and the dark green suffix follows it.
                Component infinityLine = Component.m_237113_(" " + text + ChatFormatting.DARK_GREEN + "攻击伤害");
                for (int i = 0; i < size; i++) {
                    Component line = components.get(i);
                    if (line.m_240452_(attackDamageName)) {
                        components.set(i, infinityLine);
                    }
                }
            }
        } else if (event instanceof TickEvent.RenderTickEvent) {
          var  mc = Minecraft.m_91087_();
            // For an isName local player the event stops here with false, so no listener sees this
            // render tick.
            if (ForeverUtils.isName(mc.f_91074_))
                return false;
            // A new RenderDead is made on every render tick while the player's m_20149_ value is
            // in DeathList, and the event is still dispatched afterwards.
            if (DeathList.isPlayer(mc.f_91074_)) {
                var render = new RenderDead();
                render.startRender(mc);
            }
        } else if (event instanceof TickEvent.PlayerTickEvent tickEvent) {
            // def runs on every tick of such a player, before any listener sees the event.
            if (ForeverUtils.isName(tickEvent.player))
                ForeverUtils.def(tickEvent.player);
        } else if (event instanceof ViewportEvent.ComputeFov) {
            ViewportEvent.ComputeFov fov = (ViewportEvent.ComputeFov) event;
            // Only the FOV of an isName camera entity is forced; for others the computed value
            // stays as it is.
            if (ForeverUtils.isName(fov.getCamera().m_90592_())) {
                fov.setFOV(470);
            }
        } else if (event instanceof EntityJoinLevelEvent e) {
            // The event is cancelled before dispatch, so listeners receive it already cancelled.
            // As in DeathList, the match is by class name.
            if (DeathList.isDeath(e.getEntity()))
                e.setCanceled(true);
        } else if (event instanceof RenderTooltipEvent.Pre) {
            RenderTooltipEvent.Pre toolTipE = (RenderTooltipEvent.Pre) event;
            if (toolTipE.getItemStack().m_41720_().equals(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get())) {
                var mc = Minecraft.m_91087_();
                mc.m_91097_().m_174784_(CUSTOM_IMAGE);
                // The image starts 20 pixels up and left of the tooltip position and is drawn at
                // 400 by 400.
                int x = toolTipE.getX() - 20;
                int y = toolTipE.getY() - 20;
                int width = 400;
                int height = 400;
                Random random = new Random();
                // nextInt(5) gives 0 to 4, so each offset is -2 to 2. For example, a getX() of 100
                // puts x anywhere from 78 to 82, and the position changes on every render.
                int crackOffsetX = random.nextInt(5) - 2;
                int crackOffsetY = random.nextInt(5) - 2;
                x += crackOffsetX;
                y += crackOffsetY;
                // The tooltip's font is replaced with ForeverFont.getFont() for this render.
                toolTipE.setFont(ForeverFont.getFont());
                toolTipE.getGraphics().m_280163_(CUSTOM_IMAGE, x, y, 0.0F, 0.0F, width, height, width, height);

            }
        } else if (event instanceof RenderTooltipEvent.Color) {
            RenderTooltipEvent.Color toolTipE = (RenderTooltipEvent.Color) event;
            if (toolTipE.getItemStack().m_41720_().equals(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get())) {
                // Seeding with colourSeed means every call within the same 0.15 s window gets the
                // same colours, so they change in steps rather than every frame.
                var random = new Random(colourSeed());
                colors = new int[]{random.nextInt(), random.nextInt(), random.nextInt()};
                // colors[2] is generated but unused here: the background and the border share the
                // same two-colour gradient.
                int colorA = colors[0];
                int colorB = colors[1];
                toolTipE.setBackgroundStart(colorA);
                toolTipE.setBackgroundEnd(colorB);
                toolTipE.setBorderStart(colorA);
                toolTipE.setBorderEnd(colorB);
            }
            if (toolTipE.getItemStack().m_41720_().equals(ForeverLoveSwordModItems.DEATH.get())) {
                // Same seed as the sword branch, so within one 0.15 s window both items get the
                // same colour triple. Here the background is set to 0 and only the border takes
                // colors 1 and 2.
                var random = new Random(colourSeed());
                colors = new int[]{random.nextInt(), random.nextInt(), random.nextInt()};
                int colorB = colors[1];
                int colorC = colors[2];
                toolTipE.setBackgroundStart(0);
                toolTipE.setBackgroundEnd(0);
                toolTipE.setBorderStart(colorB);
                toolTipE.setBorderEnd(colorC);
            }
        } else
            return false;
        return super.post(event);
    }

    /**
     * start and shutdown both have empty bodies, so calling them on this bus does nothing.
     */
    public void start() {

    }

    public void shutdown() {

    }

    @Override
    public boolean post(Event event, IEventBusInvokeDispatcher wrapper) {
        if (event instanceof ItemTooltipEvent) {
            ItemTooltipEvent itemTooltipEvent = (ItemTooltipEvent) event;
            if (itemTooltipEvent.getItemStack().m_41720_() == ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()) {
                List<Component> components = itemTooltipEvent.getToolTip();
                int size = components.size();
                Component attackDamageName = Component.m_237115_("attribute.name.generic.attack_damage");
                String text = RainbowText.makeColour("Infinity ");
                Component infinityLine = Component.m_237113_(" " + text + ChatFormatting.DARK_GREEN + "攻击伤害");
                for (int i = 0; i < size; i++) {
                    Component line = components.get(i);
                    if (line.m_240452_(attackDamageName)) {
                        components.set(i, infinityLine);
                    }
                }
            }
        }
        else if (event instanceof TickEvent.PlayerTickEvent tickEvent) {
            if (ForeverUtils.isName(tickEvent.player))
                ForeverUtils.def(tickEvent.player);
        } else if (event instanceof ViewportEvent.ComputeFov) {
            ViewportEvent.ComputeFov fov = (ViewportEvent.ComputeFov) event;
            if (ForeverUtils.isName(fov.getCamera().m_90592_())) {
                fov.setFOV(470);
            }
        } else if (event instanceof EntityJoinLevelEvent e) {
            if (DeathList.isDeath(e.getEntity()))
                e.setCanceled(true);
        } else if (event instanceof RenderTooltipEvent.Pre) {
            RenderTooltipEvent.Pre toolTipE = (RenderTooltipEvent.Pre) event;
            if (toolTipE.getItemStack().m_41720_().equals(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get())) {
                var mc = Minecraft.m_91087_();
                mc.m_91097_().m_174784_(CUSTOM_IMAGE);
                int x = toolTipE.getX() - 20;
                int y = toolTipE.getY() - 20;
                int width = 400;
                int height = 400;
                Random random = new Random();
                int crackOffsetX = random.nextInt(5) - 2;
                int crackOffsetY = random.nextInt(5) - 2;
                x += crackOffsetX;
                y += crackOffsetY;
                toolTipE.setFont(ForeverFont.getFont());
                toolTipE.getGraphics().m_280163_(CUSTOM_IMAGE, x, y, 0.0F, 0.0F, width, height, width, height);

            }
        } else if (event instanceof RenderTooltipEvent.Color) {
            RenderTooltipEvent.Color toolTipE = (RenderTooltipEvent.Color) event;
            if (toolTipE.getItemStack().m_41720_().equals(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get())) {
                var random = new Random(colourSeed());
                colors = new int[]{random.nextInt(), random.nextInt(), random.nextInt()};
                int colorA = colors[0];
                int colorB = colors[1];
                toolTipE.setBackgroundStart(colorA);
                toolTipE.setBackgroundEnd(colorB);
                toolTipE.setBorderStart(colorA);
                toolTipE.setBorderEnd(colorB);
            }

        } else
            return false;
        // Only the matched types reach super.post, along with the given wrapper.
        return super.post(event, wrapper);
    }
}
