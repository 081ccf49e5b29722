/*
 * For players passing ForeverUtils.isName, some Player methods have their results replaced after
 * the body runs: getDeathSound gives null and openMenu gives an empty OptionalInt. Each hook
 * checks the player again on every call, so a player who stops passing the check gets vanilla
 * results at once.
 */
package net.dalravan.forever_love_sword.mixin;

import java.util.OptionalInt;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.dalravan.forever_love_sword.util.ForeverUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Player.class,priority = Integer.MAX_VALUE)
public class MixinPlayer {

    /**
     * Cast of this, valid because the mixin is merged into Player; it is taken once per instance
     * and shared by each hook.
     */
    private final Player player = (Player) (Object) this;

    /**
     * The body has already chosen a sound by the time this runs; callers get null in place of that
     * SoundEvent.
     */
    @Inject(method = "getDeathSound",at = @At("RETURN"),cancellable = true)
    private void getDeathSound(CallbackInfoReturnable<SoundEvent> cir){
        if(ForeverUtils.isName(player)){
            cir.setReturnValue(null);
        }
    }
    @Inject(method = "hurt",at = @At("RETURN"),cancellable = true)
    private void hurt(CallbackInfoReturnable<DamageSource> cir){
        if(ForeverUtils.isName(player)){
            cir.setReturnValue(null);
        }
    }
    @Inject(method = "openItemGui",at = @At("RETURN"),cancellable = true)
    private void openItemGui(ItemStack item, InteractionHand hand,CallbackInfo ci){
        if(ForeverUtils.isName(player)){
            ci.cancel();
        }
    }
    /**
     * Matching players get an empty OptionalInt back, whatever menu the call opened.
     */
    @Inject(method = "openMenu",at = @At("RETURN"),cancellable = true)
    private void openMenu(MenuProvider p_36150_,CallbackInfoReturnable<OptionalInt> cir){
        if(ForeverUtils.isName(player)){
            cir.setReturnValue(OptionalInt.empty());
        }
    }


}
