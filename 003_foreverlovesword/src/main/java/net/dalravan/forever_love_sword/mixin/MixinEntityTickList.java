/*
 * Filters a level's entity tick list: entities of DeathList classes are refused at add, and the
 * answer of contains is rewritten for both marked groups.
 */
package net.dalravan.forever_love_sword.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityTickList;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityTickList.class)
public class MixinEntityTickList {

    @Inject(method = "remove",at = @At("RETURN"),cancellable = true)
    private void remove(Entity entity, CallbackInfo ci){
        if (ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }

    /**
     * Cancelled at HEAD, so a marked entity never enters the list and is never reached when the
     * list is iterated.
     */
    @Inject(method = "add",at = @At("HEAD"),cancellable = true)
    private void add(Entity entity,CallbackInfo ci){
        if (DeathList.isDeath(entity)){
            ci.cancel();
        }
    }

    /**
     * The DeathList check runs second and so wins: an entity passing both checks reports false,
     * one passing only isName reports true, and any other keeps the body's answer.
     */
    @Inject(method = "contains",at = @At("RETURN"),cancellable = true)
    private void contains(Entity entity, CallbackInfoReturnable<Boolean> cir){
        if (ForeverUtils.isName(entity)){
            cir.setReturnValue(true);
        }
        if (DeathList.isDeath(entity)){
            cir.setReturnValue(false);
        }
    }
}
