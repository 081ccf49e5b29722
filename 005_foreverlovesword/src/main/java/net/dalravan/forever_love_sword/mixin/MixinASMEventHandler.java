/*
 * Injects at the start of ASMEventHandler.invoke, which runs whenever an event is handed to one of
 * these listeners. While DeathItem.isDead is set, each RenderTickEvent also starts a RenderDead
 * render.
 */
package net.dalravan.forever_love_sword.mixin;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.ASMEventHandler;
import net.minecraftforge.eventbus.api.Event;
import net.dalravan.forever_love_sword.gui.RenderDead;
import net.dalravan.forever_love_sword.item.DeathItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap is off because ASMEventHandler belongs to the Forge event bus, so its method names are
 * used as written.
 */
@Mixin(value = ASMEventHandler.class,priority = Integer.MAX_VALUE, remap = false)
public abstract class MixinASMEventHandler {

    @Inject(method = {"invoke"}, at = {@At("HEAD")})
    public void invoke(Event event, CallbackInfo ci){
        // The phase is not checked, and the hook runs once for every listener that receives the
        // event, so startRender can run several times per frame.
        if (event instanceof TickEvent.RenderTickEvent){
            if (DeathItem.isDead)
            new RenderDead().startRender(Minecraft.m_91087_());
        }
    }
}
