/*
 * Guards entities in two groups, tested separately on each call. Entities passing
 * ForeverUtils.isName have discard, kill and destroying removals cancelled, and isRemoved and hurt
 * forced to false. Entities whose class is in DeathList skip tick and baseTick entirely and hand
 * back an empty tag from saveWithoutId. The hooks share nothing but the cast of this kept in the
 * entity field.
 */
package net.dalravan.forever_love_sword.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Entity.class,priority = Integer.MAX_VALUE)
public class MixinEntity {
    /**
     * Mixin merges this class into Entity, so the cast of this is always valid; it is taken once
     * per instance and reused by every hook.
     */
    private final Entity entity = (Entity) (Object) this;

    /**
     * At HEAD, so a cancelled discard runs none of its body and leaves the entity in place.
     */
    @Inject(method = "discard",at = @At("HEAD"),cancellable = true)
    private void discard(CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    /**
     * Only a removal that destroys (killed, discarded) is refused: leaving the level by logging
     * out, a portal or an unloaded chunk goes on.
     */
    @Inject(method = "remove",at = @At("HEAD"),cancellable = true)
    private void remove(Entity.RemovalReason reason, CallbackInfo ci){
        if(ForeverUtils.isName(entity) && reason.m_146965_()){
            ci.cancel();
        }
    }
    /**
     * Same test as remove, applied where the removal reason is recorded, so for a matching entity
     * that body does not run when the reason destroys.
     */
    @Inject(method = "setRemoved",at = @At("HEAD"),cancellable = true)
    private void setRemoved(Entity.RemovalReason reason, CallbackInfo ci){
        if(ForeverUtils.isName(entity) && reason.m_146965_()){
            ci.cancel();
        }
    }
    @Inject(method = "removePassenger",at = @At("RETURN"),cancellable = true)
    private void removePassenger(CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "setInvisible",at = @At("RETURN"),cancellable = true)
    private void setInvisible(CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "setPos(DDD)V",at = @At("RETURN"),cancellable = true)
    private void setPos(CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
        if(DeathList.isDeath(entity)){
            ci.cancel();
        }
    }

    @Inject(method = "setPos(Lnet/minecraft/world/phys/Vec3;)V",at = @At("RETURN"),cancellable = true)
    private void setPos2(CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
        if(DeathList.isDeath(entity)){
            ci.cancel();
        }
    }
    /**
     * Cancelled at HEAD, so none of the kill body runs for a matching entity.
     */
    @Inject(method = "kill",at = @At("HEAD"),cancellable = true)
    private void kill(CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    /**
     * At RETURN the value the body computed is replaced, so a matching entity reads as not removed
     * whatever state the body found.
     */
    @Inject(method = "isRemoved",at = @At("RETURN"),cancellable = true)
    private void isRemoved(CallbackInfoReturnable<Boolean> cir){
        if(ForeverUtils.isName(entity)){
            cir.setReturnValue(false);
        }
    }
    /**
     * Runs after the body, so whatever the body of hurt did has already happened; only the result
     * callers see becomes false.
     */
    @Inject(method = "hurt",at = @At("RETURN"),cancellable = true)
    private void hurt(DamageSource source,float amount, CallbackInfoReturnable<Boolean> cir){
        if(ForeverUtils.isName(entity)){
            cir.setReturnValue(false);
        }
    }
    @Inject(method = "moveTo(DDD)V",at = @At("RETURN"),cancellable = true)
    private void moveTo(double x,double y,double z,CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "moveTo(DDDFF)V",at = @At("RETURN"),cancellable = true)
    private void moveTo(double x,double y,double z,float yaw,float pitch,CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "moveTo(Lnet/minecraft/world/phys/Vec3;)V",at = @At("RETURN"),cancellable = true)
    private void moveTo(Vec3 vec3, CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "moveTo(Lnet/minecraft/core/BlockPos;FF)V",at = @At("RETURN"),cancellable = true)
    private void moveTo(BlockPos blockPos, float yaw,float pitch, CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "absMoveTo(DDD)V",at = @At("RETURN"),cancellable = true)
    private void absMoveTo(double x,double y,double z,CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "absMoveTo(DDDFF)V",at = @At("RETURN"),cancellable = true)
    private void absMoveTo(double x,double y,double z,float yaw,float pitch,CallbackInfo ci){
        if(ForeverUtils.isName(entity)){
            ci.cancel();
        }
    }
    /**
     * At HEAD, so an entity of a DeathList class does none of its tick; the check runs on every
     * call because addDeath can add a class at any time.
     */
    @Inject(method = "tick",at = @At("HEAD"),cancellable = true)
    private void tick(CallbackInfo ci){
        if(DeathList.isDeath(entity)){
            ci.cancel();
        }
    }
    @Inject(method = "baseTick",at = @At("HEAD"),cancellable = true)
    private void tickBase(CallbackInfo ci){
        if(DeathList.isDeath(entity)){
            ci.cancel();
        }
    }
    /**
     * The body has already written into tag; callers that use the returned value get a new empty
     * CompoundTag instead, so a marked entity saved through the return carries no data.
     */
    @Inject(method = "saveWithoutId",at = @At("RETURN"),cancellable = true)
    private void saveWithoutId(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir){
        if(DeathList.isDeath(entity)){
            cir.setReturnValue(new CompoundTag());
        }
    }
}
