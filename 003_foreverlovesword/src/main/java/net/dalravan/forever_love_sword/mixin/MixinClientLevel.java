/*
 * Hooks the client level for two groups of entities. Entities whose class is in DeathList are
 * never added. Removing an entity that passes ForeverUtils.isName is refused. While
 * Minecraft.m_91087_().f_91074_ passes that check, disconnect is refused, and that same object is
 * handed to ForeverUtils.def after both tick and tickEntities.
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

@Mixin(value = ClientLevel.class,priority = Integer.MAX_VALUE)
public class MixinClientLevel {

    /**
     * Runs before the body, so a cancelled add leaves the level untouched; a null entity is never
     * cancelled because isDeath returns false on null.
     */
    @Inject(method = "addEntity",at = @At("HEAD"),cancellable = true)
    private void addEntity(int id, Entity entity, CallbackInfo ci) {
        if (DeathList.isDeath(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "removeEntity",at = @At("HEAD"),cancellable = true)
    private void removeEntity(int id, Entity.RemovalReason reason, CallbackInfo ci){
        // The check is on the entity being removed, looked up by its id in this level.
        if(ForeverUtils.isName(((ClientLevel) (Object) this).m_6815_(id))){
            ci.cancel();
        }
    }

    /**
     * Cancelling at HEAD skips the whole disconnect body, not just part of it.
     */
    @Inject(method = "disconnect",at= @At("HEAD"),cancellable = true)
    private void disconnect(CallbackInfo ci){
        if(ForeverUtils.isName(Minecraft.m_91087_().f_91074_)){
            ci.cancel();
        }
    }

    /**
     * Injected at RETURN without cancelling, so the vanilla tick runs in full before def is
     * applied.
     */
    @Inject(method = "tick",at = @At("RETURN"))
    private void tick(BooleanSupplier p_261850_, CallbackInfo ci){
        if(ForeverUtils.isName(Minecraft.m_91087_().f_91074_)){
            ForeverUtils.def(Minecraft.m_91087_().f_91074_);
        }
    }
    @Inject(method = "tickEntities",at = @At("RETURN"))
    private void tickEntities(CallbackInfo ci){
        if(ForeverUtils.isName(Minecraft.m_91087_().f_91074_)){
            ForeverUtils.def(Minecraft.m_91087_().f_91074_);
        }
    }

}
