/*
 * Turns texture binding on the client into a no-op while ForeverLoveSwordItem.isGodMode is set:
 * both hooks cancel at HEAD, so neither bindForSetup nor _bind runs its body, and binding resumes
 * as soon as the flag is cleared.
 */
package net.dalravan.forever_love_sword.mixin;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TextureManager.class, priority = Integer.MAX_VALUE)
public class MixinTextureManager {

    @Inject(at = @At(value = "HEAD"), method = "bindForSetup", cancellable = true)
    private void bindForSetup(ResourceLocation p_174785_, CallbackInfo ci) {
        if (ForeverLoveSwordItem.isGodMode) {
            ci.cancel();
        }
    }

    /**
     * Same check as above, applied to _bind.
     */
    @Inject(at = @At(value = "HEAD"), method = "_bind", cancellable = true)
    private void _bind(ResourceLocation p_174785_,CallbackInfo ci) {
        if (ForeverLoveSwordItem.isGodMode) {
            ci.cancel();
        }
    }
}
