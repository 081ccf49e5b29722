/*
 * A client-only screen that redraws a time-seeded gradient, two buttons with empty press handlers
 * and its title at double scale. m_86600_ puts this instance back as the Minecraft instance's
 * current screen whenever another screen has taken its place. The font comes from ForeverFont
 * rather than the inherited one. Rendering assumes the width and height captured by the
 * constructor.
 */
package net.dalravan.forever_love_sword.gui;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.dalravan.forever_love_sword.mc.ForeverFont;

@OnlyIn(Dist.CLIENT)
public class ForeverScreen extends Screen {
    private final Font font;
    private final Minecraft mc = Minecraft.m_91087_();
    private final int width;
    private final int height;

    public ForeverScreen() {
        super(Component.m_237113_("你死了！"));
        this.f_96541_ = mc;
        this.font = ForeverFont.getFont();
        // Width and height are read once from the window here, so resizing after the screen opens
        // does not move the gradient, buttons or title.
        this.width = mc.m_91268_().m_85445_();
        this.height = mc.m_91268_().m_85446_();
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    private static long colourSeed() {
        return System.nanoTime() / 150000000;   // time bucket used as colour seed; changes every 0.15 s
    }

    public int[] colors = {
            100,100
    };

    /**
     * Each frame clears the widgets, adds the two buttons again, then draws the whole list.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // A new Random seeded from the 0.15 s bucket gives every frame in one bucket the same two
        // colours, so the gradient changes in steps and not on every frame; for example, nanoTime
        // values of 300,000,000 and 449,999,999 both give seed 2.
        Random randCol = new Random(colourSeed());
        // nextInt(16777215) returns 0 to 16777214, so each colour lies between -16777216 and -2,
        // and the start colour is always drawn from the sequence first.
        int startColor = -16777216+randCol.nextInt(16777215)    ;
        int endColor = -16777216+randCol.nextInt(16777215);
        guiGraphics.m_280024_(0, 0, this.width, this.height, startColor  ,  endColor   );

        Component respawnLabel = Component.m_237115_("deathScreen.respawn");
        // Clearing first keeps the list at two buttons; without it, every frame would add two more
        // and the loop below would draw a list that keeps growing.
        this.m_169413_();
        this.m_142416_(
                Button.m_253074_(respawnLabel, (p_280822_) -> {}).m_252987_(this.width / 2 - 100, this.height / 4 + 72, 200, 20).m_253136_());
        Component exitLabel = Component.m_237115_("deathScreen.titleScreen");
        this.m_142416_(
                Button.m_253074_(exitLabel, (p_280821_) -> {}).m_252987_(this.width / 2 - 100, this.height / 4 + 96, 200, 20).m_253136_());
        for(Renderable renderable : this.f_169369_) {
            renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(2f, 2f, 2f);
        // The x value is halved once more to offset the 2x scale: a width of 854 gives 213, which
        // lands at 426 on screen, and y 30 lands at 60.
        guiGraphics.m_280653_(this.font, this.f_96539_, this.width / 2 / 2, 30, 16777215);
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public boolean m_7043_() {
        return super.m_7043_();
    }

    // keeps this screen as the current screen
    public void m_86600_() {
        // The field is assigned directly, so whatever screen was there is dropped and nothing is
        // called on it.
        if (!(mc.f_91080_ instanceof ForeverScreen)) {
            mc.f_91080_ = this;
        }
    }
}
