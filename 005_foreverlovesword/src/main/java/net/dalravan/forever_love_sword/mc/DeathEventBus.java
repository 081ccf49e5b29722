/*
 * Event bus that starts a fresh RenderDead on each render tick while DeathItem.isDead is set, then
 * passes the event on to normal dispatch.
 */
package net.dalravan.forever_love_sword.mc;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.BusBuilderImpl;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.dalravan.forever_love_sword.gui.RenderDead;
import net.dalravan.forever_love_sword.item.DeathItem;

public class DeathEventBus extends EventBus {
    public final static DeathEventBus bus = new DeathEventBus(new BusBuilderImpl());

    public DeathEventBus(BusBuilderImpl busBuilder) {
        super(busBuilder);
    }


    @Override
    @SuppressWarnings("removal")
    public boolean post(Event event) {
        // The check runs before super.post, so the render starts whatever the listeners later do
        // with the event.
        if (event instanceof TickEvent.RenderTickEvent && DeathItem.isDead) {
            var render = new RenderDead();
            render.startRender(Minecraft.m_91087_());
        }
        return super.post(event);
    }
}
