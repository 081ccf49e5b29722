/*
 * Hooks the start of five Gui overlay methods, and each hook applies the same two independent
 * checks. While ForeverLoveSwordItem.isGodMode is set, the vanilla body is skipped. While
 * DeathItem.isDead is set, a fresh RenderDead draws its overlay through the GuiGraphics the method
 * received. Cancelling only takes effect after the injector returns, so with both flags set the
 * vanilla part is skipped and the death overlay is still drawn. Neither flag is written here, so
 * whatever sets them decides when each hook acts.
 */
package net.dalravan.forever_love_sword.mixin;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.dalravan.forever_love_sword.gui.RenderDead;
import net.dalravan.forever_love_sword.item.DeathItem;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Gui.class,priority = Integer.MAX_VALUE)
public class MixinGui {

    /**
     * 全体渲染
     */
    @Inject(method = {"render"},at = {@At("HEAD")}, cancellable = true)
    private void render(GuiGraphics pGuiGraphics, float pPartialTick, @NotNull CallbackInfo ci){
        // Cancelling at HEAD makes render return as soon as this injector ends, but the lines
        // below still run first.
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        if (DeathItem.isDead) {
            // A new RenderDead is created on every call and nothing is kept between frames here.
            // When render's body does run and reaches the other hooked methods, drawDead is called
            // again at each of them.
            RenderDead renderDead = new RenderDead();
            renderDead.drawDead(pGuiGraphics);
        }
    }

    @Inject(method = {"drawBackdrop"}, at = {@At("HEAD")}, cancellable = true)
    private void drawBackdrop(GuiGraphics guiGraphics, Font pFont, int pMinecartTitleX, int pTextColor, int pBgColor, CallbackInfo ci){
        // drawBackdrop gets its GuiGraphics under a different parameter name, but the logic
        // matches the other four hooks.
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        if (DeathItem.isDead) {
            RenderDead renderDead = new RenderDead();
            renderDead.drawDead(guiGraphics);
        }
    }

    @Inject(method = {"renderCrosshair"}, at = {@At("HEAD")}, cancellable = true)
    private void renderCrosshair(GuiGraphics pGuiGraphics, CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        if (DeathItem.isDead) {
            RenderDead renderDead = new RenderDead();
            renderDead.drawDead(pGuiGraphics);
        }
    }

    @Inject(method = {"renderEffects"}, at = {@At("HEAD")}, cancellable = true)
    private void renderEffects(GuiGraphics pGuiGraphics, CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        if (DeathItem.isDead) {
            RenderDead renderDead = new RenderDead();
            renderDead.drawDead(pGuiGraphics);
        }
    }

    @Inject(method = {"renderPlayerHealth"}, at = {@At("HEAD")}, cancellable = true)
    private void renderPlayerHealth(GuiGraphics pGuiGraphics, CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        if (DeathItem.isDead) {
            RenderDead renderDead = new RenderDead();
            renderDead.drawDead(pGuiGraphics);
        }
    }

}
