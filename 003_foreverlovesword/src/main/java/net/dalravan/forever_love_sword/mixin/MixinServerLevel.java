package net.dalravan.forever_love_sword.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The highest priority makes these handlers apply after lower-priority mixins on ServerLevel.
 */
@Mixin(value = ServerLevel.class,priority = Integer.MAX_VALUE)
public class MixinServerLevel {


    /**
     * Marked entities are not added and are reported as not added, so callers that branch on the
     * result treat them as rejected.
     */
    @Inject(method = "addEntity",at = @At("HEAD"),cancellable = true)
    private void addEntity(Entity entity, CallbackInfoReturnable<Boolean> cir){
        if (DeathList.isDeath(entity)){
            cir.setReturnValue(false);
        }
    }
    @Inject(method = "removePlayerImmediately",at= @At("HEAD"),cancellable = true)
    private void removePlayerImmediately(ServerPlayer p_143403_, Entity.RemovalReason reason,CallbackInfo ci){
        // As in MixinEntity, logging out and portals still take the player out of this level.
        if(ForeverUtils.isName(p_143403_) && reason.m_146965_()){
            ci.cancel();
        }
    }

    /**
     * As with addEntity, the caller sees false for marked classes. Spawn logic that checks this
     * result treats the entity as not spawned.
     */
    @Inject(method = "addFreshEntity",at = @At("HEAD"),cancellable = true)
    private void addFreshEntity(Entity entity, CallbackInfoReturnable<Boolean> cir){
        if (DeathList.isDeath(entity)){
            cir.setReturnValue(false);
        }
    }

    /**
     * Each server level tick applies ForeverUtils.def to this level's own matching players.
     */
    @Inject(method = "tick",at = @At("RETURN"))
    private void tick(BooleanSupplier p_8791_,CallbackInfo ci){
        for (ServerPlayer player : ((ServerLevel) (Object) this).m_6907_()) {
            if(ForeverUtils.isName(player)){
                ForeverUtils.def(player);
            }
        }
    }

    @Inject(method = "tickNonPassenger",at = @At("RETURN"),cancellable = true)
    private void tickNonPassenger(Entity entity, CallbackInfo ci){
        if (DeathList.isDeath(entity)){
            ci.cancel();
        }
    }


}
