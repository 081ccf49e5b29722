/*
 * Hooks GuiGraphics drawing methods. Three drawCenteredString overloads, the two fillGradient
 * overloads and the fill methods all return early while ForeverLoveSwordItem.isGodMode is set. The
 * fill and fillGradient hooks also call renderDeathScreen, which acts only while DeathItem.isDead
 * is set. It pushes its own full-screen gradient quad into the shadowed buffer source f_279627_,
 * then draws two buttons and an enlarged title. Its colors come from a Random seeded from the
 * clock, so they hold for 150 ms and then jump. The shadowed fields and methods are bound to the
 * target's own members when the mixin is applied.
 */
package net.dalravan.forever_love_sword.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FastColor;
import net.dalravan.forever_love_sword.gui.RenderDead;
import net.dalravan.forever_love_sword.item.DeathItem;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GuiGraphics.class, priority = Integer.MAX_VALUE)
public abstract class MixinGuiGraphics {

    @Shadow @Final private Minecraft f_279544_;

    @Shadow @Final private MultiBufferSource.BufferSource f_279627_;

    @Shadow @Final private PoseStack f_279612_;

    @Shadow
    public abstract int m_280488_(Font pFont, @Nullable String pText, int pX, int pY, int pColor);

    @Shadow
    @Deprecated
    protected abstract void m_286081_();

    /**
     * Integer division makes the seed step once every 150,000,000 ns. For example, 900,000,000 and
     * 1,049,999,999 both give 6, while 1,050,000,000 gives 7. Repeated draws inside one window
     * therefore get the same two colors.
     */
    private long colourSeed() {
        return System.nanoTime() / 150000000L;
    }

    /**
     * The double cast through Object compiles because the mixin class is unrelated to GuiGraphics.
     * Once the mixin is merged into GuiGraphics, this is the instance itself.
     */
    private final GuiGraphics guiGraphics = (GuiGraphics) (Object) this;

    /**
     * The injector takes only the CallbackInfo, which Mixin allows when the target's arguments are
     * not needed. The descriptor selects the String overload.
     */
    @Inject(method = {"drawCenteredString(Lnet/minecraft/client/gui/Font;Ljava/lang/String;III)V"}, at = {@At("HEAD")}, cancellable = true)
    private void drawCenteredString(@NotNull CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();
    }

    @Inject(method = {"drawCenteredString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)V"}, at = {@At("HEAD")}, cancellable = true)
    private void drawCenteredString2(@NotNull CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();
    }

    @Inject(method = {"drawCenteredString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/util/FormattedCharSequence;III)V"}, at = {@At("HEAD")}, cancellable = true)
    private void drawCenteredString3(@NotNull CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();
    }

    // While dead, paints a randomly colored gradient over the screen with the death screen buttons and title
    public void renderDeathScreen() {
        if (DeathItem.isDead) {
            new RenderDead();
            Random randCol = new Random(colourSeed());
            // -16777216 is 0xFF000000, so alpha is always 255, and nextInt(16777215) fills the RGB
            // bits with a value from 0 to 0xFFFFFE. For example, 0x00FF00 gives 0xFF00FF00.
            int startColor = -16777216 + randCol.nextInt(16777215);
            int endColor = -16777216 + randCol.nextInt(16777215);
            VertexConsumer vertexConsumer = f_279627_.m_6299_(RenderType.m_285907_());
            // Covers (0,0) to RenderDead.width by RenderDead.height at depth 0, with startColor
            // along the top and endColor along the bottom.
            fillGradientQuad(vertexConsumer, 0, 0, RenderDead.width, RenderDead.height, 0, startColor, endColor);
            m_286081_();
            Component respawnLabel = Component.m_237115_("deathScreen.respawn");
            // Both buttons are 200 wide at width / 2 - 100, so they are centered: width 480 spans
            // 140 to 340. With height 240, the rows sit at y 132 and 156, 24 apart for 20-high
            // buttons. Their click actions are empty lambdas.
            Button respawnButton = Button.m_253074_(respawnLabel, eventListener -> {
            }).m_252987_(RenderDead.width / 2 - 100, RenderDead.height / 4 + 72, 200, 20).m_253136_();
            Component exitLabel = Component.m_237115_("deathScreen.titleScreen");
            Button exitButton = Button.m_253074_(exitLabel, eventListener -> {
            }).m_252987_(RenderDead.width / 2 - 100, RenderDead.height / 4 + 96, 200, 20).m_253136_();
            respawnButton.m_88315_(guiGraphics, 0, 0, 0.0f);
            exitButton.m_88315_(guiGraphics, 0, 0, 0.0f);
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(2.0f, 2.0f, 2.0f);
            // The title x is width / 2 / 2, which is 120 for width 480. It is drawn after the
            // three 2.0f arguments are set on m_280168_() and before the final call on it. Color
            // 16777215 is 0xFFFFFF.
            m_280488_(RenderDead.font, ("你死了！"), RenderDead.width / 2 / 2, 30, 16777215);
            guiGraphics.m_280168_().m_85849_();
        }
    }

    /**
     * Splits each ARGB int into four floats from 0 to 1 through FastColor.ARGB32; for example, a
     * channel of 255 gives 1.0 and 128 gives about 0.502. It then emits four vertices, the two at
     * top with color1 and the two at bottom with color2, so the gradient runs vertically.
     */
    private void fillGradientQuad(VertexConsumer vertexConsumer, int left, int top, int right, int bottom, int blitOffset, int color1, int color2) {
        float startA = FastColor.ARGB32.m_13655_(color1) / 255.0f;
        float startR = FastColor.ARGB32.m_13665_(color1) / 255.0f;
        float startG = FastColor.ARGB32.m_13667_(color1) / 255.0f;
        float startB = FastColor.ARGB32.m_13669_(color1) / 255.0f;
        float endA = FastColor.ARGB32.m_13655_(color2) / 255.0f;
        float endR = FastColor.ARGB32.m_13665_(color2) / 255.0f;
        float endG = FastColor.ARGB32.m_13667_(color2) / 255.0f;
        float endB = FastColor.ARGB32.m_13669_(color2) / 255.0f;
        // Each vertex position is combined with this matrix taken from the shadowed f_279612_.
        Matrix4f matrix4f = this.f_279612_.m_85850_().m_252922_();
        vertexConsumer.m_252986_(matrix4f, left, top, blitOffset).m_85950_(startR, startG, startB, startA).m_5752_();
        vertexConsumer.m_252986_(matrix4f, left, bottom, blitOffset).m_85950_(endR, endG, endB, endA).m_5752_();
        vertexConsumer.m_252986_(matrix4f, right, bottom, blitOffset).m_85950_(endR, endG, endB, endA).m_5752_();
        vertexConsumer.m_252986_(matrix4f, right, top, blitOffset).m_85950_(startR, startG, startB, startA).m_5752_();
    }

    @Inject(method = {"fillGradient(IIIIII)V"}, at = {@At("HEAD")}, cancellable = true)
    private void fillGradient(@NotNull CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        // This runs whether or not the call was cancelled, so in god mode the vanilla fill is
        // skipped but the death screen can still be drawn.
        renderDeathScreen();
    }

    @Inject(method = {"fillGradient(IIIIIII)V"}, at = {@At("HEAD")}, cancellable = true)
    private void fillGradient2(@NotNull CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        renderDeathScreen();
    }

    /**
     * With no descriptor and a trailing *, this selector can match several fill methods, and every
     * call to each of them reaches renderDeathScreen.
     */
    @Inject(method = {"fill*"}, at = {@At("HEAD")}, cancellable = true)
    private void fill(@NotNull CallbackInfo ci){
        if (ForeverLoveSwordItem.isGodMode)
            ci.cancel();

        renderDeathScreen();
    }
}
