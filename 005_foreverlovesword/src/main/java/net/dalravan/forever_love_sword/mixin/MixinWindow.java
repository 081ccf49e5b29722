/*
 * Replaces the game window's title handling: every setTitle call is cancelled, and the title is
 * set directly through GLFW on the handle f_85349_, ignoring the requested text s.
 */
package net.dalravan.forever_love_sword.mixin;

import com.mojang.blaze3d.platform.Window;

import java.util.Random;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Window.class, priority = Integer.MAX_VALUE)
public abstract class MixinWindow {


    @Shadow @Final private long f_85349_;

    @Inject(at = @At("HEAD"), method = "setTitle", cancellable = true)
    private void setTitle(String s, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();
        // Both fields are checked because f_91074_ is dereferenced for the appended value;
        // otherwise only a random number follows the name.
        if (mc.f_91073_ != null && mc.f_91074_ != null) {
            // A new Random gives a different number on each call, so the title changes whenever
            // setTitle runs.
            GLFW.glfwSetWindowTitle(f_85349_, "Minecraft " + new Random().nextInt() + " \u5f53\u524d\u751f\u547d\u503c\uff1a" + mc.f_91074_.m_21223_());
        } else {
            GLFW.glfwSetWindowTitle(f_85349_, "Minecraft " + new Random().nextInt());
        }
        ci.cancel();
    }
}
