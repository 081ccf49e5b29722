/*
 * Intercepts five ClientLevel methods that deal with the level's entities and with the f_91074_
 * field of Minecraft.m_91087_(). Entities accepted by DeathList.isDeath or DeathList.isPlayer are
 * never added. Entities accepted by ForeverUtils.isName are not removed, and disconnect is skipped
 * while f_91074_ passes that check. After tick and after tickEntities, ForeverUtils.def is applied
 * to f_91074_ whenever it passes isName, so it runs once after each of the two methods.
 */
package net.dalravan.forever_love_sword.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientLevel.class, priority = Integer.MAX_VALUE)
public class MixinClientLevel {


    @Inject(method = {"addEntity"},at = {@At("HEAD")}, cancellable = true)
    private void addEntity(int pEntityId, Entity pEntityToSpawn, CallbackInfo ci) {
        // Either check cancels the add on its own, and a second cancel on an already cancelled
        // callback changes nothing.
        if (DeathList.isDeath(pEntityToSpawn))
            ci.cancel();

        if (DeathList.isPlayer(pEntityToSpawn))
            ci.cancel();
    }

    @Inject(method = {"removeEntity"},at = {@At("HEAD")}, cancellable = true)
    private void removeEntity(int pEntityId, Entity.RemovalReason pReason, CallbackInfo ci){
        // The removal call carries only the id, so the entity is looked up in this level through
        // m_6815_ before the vanilla removal runs.
        if (ForeverUtils.isName(((ClientLevel) (Object) this).m_6815_(pEntityId)))
            ci.cancel();
    }

    @Inject(method = {"disconnect"},at = {@At("HEAD")}, cancellable = true)
    private void disconnect(CallbackInfo ci){
        if (ForeverUtils.isName(Minecraft.m_91087_().f_91074_))
            ci.cancel();
    }

    @Inject(method = {"tick"},at = {@At("RETURN")})
    private void tick(BooleanSupplier pHasTimeLeft, CallbackInfo ci) {
        // A RETURN injection cannot cancel anything; it only adds this call after the vanilla tick
        // has finished.
        if (ForeverUtils.isName(Minecraft.m_91087_().f_91074_))
            ForeverUtils.def(Minecraft.m_91087_().f_91074_);
    }

    @Inject(method = {"tickEntities"},at = {@At("RETURN")})
    private void tickEntities(CallbackInfo ci) {
        if (ForeverUtils.isName(Minecraft.m_91087_().f_91074_))
            ForeverUtils.def(Minecraft.m_91087_().f_91074_);
    }

}
