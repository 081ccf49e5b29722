/*
 * Hooks into the server level to keep entities that DeathList.isDeath reports from joining or
 * ticking, to refuse destroying removals of players ForeverUtils.isName accepts, and to apply
 * ForeverUtils.def to those players after each tick. Each HEAD hook cancels the vanilla method
 * before its body runs. While ForeverLoveSwordItem.isGodMode is set, addEntity refuses every
 * entity, not only listed ones.
 */
package net.dalravan.forever_love_sword.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;
import net.dalravan.forever_love_sword.list.DeathList;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ServerLevel.class, priority = Integer.MAX_VALUE)
public class MixinServerLevel {


    /**
     * Setting a return value at HEAD cancels addEntity and hands false to the caller, so the
     * entity is never stored.
     */
    @Inject(at = @At("HEAD"), method = "addEntity", cancellable = true)
    private void addEntity(Entity p_8873_, CallbackInfoReturnable<Boolean> cir) {
        if (DeathList.isDeath(p_8873_) || ForeverLoveSwordItem.isGodMode) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "removePlayerImmediately", cancellable = true)
    private void removePlayerImmediately(ServerPlayer p_143262_, Entity.RemovalReason p_143263_, CallbackInfo ci) {
        // Only a removal that destroys (killed, discarded) is refused: logging out and portals
        // still take the player out of this level.
        if (ForeverUtils.isName(p_143262_) && p_143263_.m_146965_()) {
            ci.cancel();
        }
    }

    /**
     * Checks DeathList only, so fresh spawns still succeed in god mode unless the entity itself is
     * listed.
     */
    @Inject(at = @At("HEAD"), method = "addFreshEntity", cancellable = true)
    private void addFreshEntity(Entity p_8837_, CallbackInfoReturnable<Boolean> cir) {
        if (DeathList.isDeath(p_8837_)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("RETURN"), method = "tick")
    private void tick(BooleanSupplier p_104727_, CallbackInfo ci) {
        // Runs at the end of every server tick, and applies def to this level's players that
        // isName accepts.
        for (ServerPlayer player : ((ServerLevel) (Object) this).m_6907_()) {
            if (ForeverUtils.isName(player)) {
                ForeverUtils.def(player);
            }
        }
    }

    /**
     * Cancelling skips the whole vanilla method, so a listed player is never placed in this level.
     */
    @Inject(at = @At("HEAD"), method = "addPlayer", cancellable = true)
    private void addPlayer(ServerPlayer player, CallbackInfo ci) {
        if (DeathList.isDeath(player)) {
            ci.cancel();
        }
    }

    /**
     * A listed entity already in the level is skipped on each tick, so it stops updating.
     */
    @Inject(at = @At("HEAD"), method = "tickNonPassenger", cancellable = true)
    private void tickNonPassenger(Entity p_104640_, CallbackInfo ci) {
        if (DeathList.isDeath(p_104640_)) {
            ci.cancel();
        }
    }
}
