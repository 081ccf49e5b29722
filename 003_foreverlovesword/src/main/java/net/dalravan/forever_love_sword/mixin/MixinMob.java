/*
 * Extends the DeathList handling to mobs: spawn finalisation hands back no group data, despawn
 * checks are skipped or answered no, and leash ticking stops. Each tick or baseTick of a marked
 * mob passes it to ForeverUtils.killEntity and then cancels the rest of the body.
 */
package net.dalravan.forever_love_sword.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Mob.class,priority = Integer.MAX_VALUE)
public class MixinMob {

    /**
     * Cast of this taken once per instance; valid because the mixin is merged into Mob.
     */
    private final Mob entity = (Mob) (Object) this;

    /**
     * At RETURN the body has already run, so only the SpawnGroupData handed back becomes null.
     */
    @Inject(method = "finalizeSpawn",at = @At("RETURN"),cancellable = true)
    private void finalizeSpawn(ServerLevelAccessor p_21434_, DifficultyInstance p_21435_, MobSpawnType p_21436_, SpawnGroupData p_21437_, CompoundTag p_21438_, CallbackInfoReturnable<SpawnGroupData> cir){
        if(DeathList.isDeath(entity)){
            cir.setReturnValue(null);
        }
    }

    /**
     * Each call repeats killEntity while the class stays marked, then skips the rest of the body;
     * tick below does the same, so a mob reaching either hook is passed to killEntity.
     */
    @Inject(method = "baseTick",at = @At("HEAD"),cancellable = true)
    private void baseTick(CallbackInfo ci){
        if(DeathList.isDeath(entity)){
            ForeverUtils.killEntity(entity);
            ci.cancel();
        }
    }

    @Inject(method = "tick",at = @At("HEAD"),cancellable = true)
    private void tick(CallbackInfo ci){
        if(DeathList.isDeath(entity)){
            ForeverUtils.killEntity(entity);
            ci.cancel();
        }
    }

    /**
     * Cancelled at HEAD, so the despawn check never runs for a marked mob.
     */
    @Inject(method = "checkDespawn",at = @At("HEAD"),cancellable = true)
    private void checkDespawn(CallbackInfo ci){
        if(DeathList.isDeath(entity)){
            ci.cancel();
        }
    }

    /**
     * Answers false whatever the body decided.
     */
    @Inject(method = "shouldDespawnInPeaceful",at = @At("RETURN"),cancellable = true)
    private void shouldDespawnInPeaceful(CallbackInfoReturnable<Boolean> cir){
        if(DeathList.isDeath(entity)){
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "onOffspringSpawnedFromEgg",at = @At("RETURN"),cancellable = true)
    private void onOffspringSpawnedFromEgg(CallbackInfo ci){
        if(DeathList.isDeath(entity)){
            ci.cancel();
        }
    }

    @Inject(method = "tickLeash",at = @At("HEAD"),cancellable = true)
    private void tickLeash(CallbackInfo ci){
        if(DeathList.isDeath(entity)){
            ci.cancel();
        }
    }



}
