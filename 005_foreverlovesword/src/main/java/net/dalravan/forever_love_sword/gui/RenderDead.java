/*
 * Draws the same death picture as ForeverScreen, meaning the gradient, two buttons and a doubled
 * title, onto a GuiGraphics without being a Screen. The buttons are built on each call and only
 * drawn. Size and font sit in static fields that only the constructor fills, so drawDead draws
 * with zero size and a null font until an instance exists. One startRender overload builds a
 * GuiGraphics from the given Minecraft instance, and the other uses the caller's.
 */
package net.dalravan.forever_love_sword.gui;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class RenderDead {
    public static int width = 0;
    public static int height = 0;
    public static Font font = null;

    public RenderDead() {
        var mc = Minecraft.m_91087_();
        // Each new instance overwrites these statics for every other instance, using the font held
        // by Minecraft and not ForeverFont.
        font = mc.f_91062_;
        width = mc.m_91268_().m_85445_();
        height = mc.m_91268_().m_85446_();
    }

    public void startRender(Minecraft mc) {
        GuiGraphics guigraphics = new GuiGraphics(mc, mc.f_90993_.m_110104_());
        drawDead(guigraphics);
    }

    public void startRender(GuiGraphics guiGraphics) {
        drawDead(guiGraphics);
    }

    public void drawDead(GuiGraphics guiGraphics) {
        Random randCol = new Random(colourSeed());
        int startColor = -16777216 + randCol.nextInt(16777215);
        int endColor = -16777216 + randCol.nextInt(16777215);
        guiGraphics.m_280024_(0, 0, width, height, startColor, endColor);

        Component respawnLabel = Component.m_237115_("deathScreen.respawn");
        Button respawnButton = Button.m_253074_(respawnLabel, (p_280822_) -> {
        }).m_252987_(width / 2 - 100, height / 4 + 72, 200, 20).m_253136_();
        Component exitLabel = Component.m_237115_("deathScreen.titleScreen");
        Button exitButton = Button.m_253074_(exitLabel, (p_280821_) -> {
        }).m_252987_(width / 2 - 100, height / 4 + 96, 200, 20).m_253136_();

        respawnButton.m_88315_(guiGraphics, 0, 0, 0);
        exitButton.m_88315_(guiGraphics, 0, 0, 0);

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(2f, 2f, 2f);
        // The title is drawn from a literal string and uses the same halved x and fixed y as
        // ForeverScreen.
        guiGraphics.m_280488_(font,"你死了！", width /2/2, 30, 16777215);
        guiGraphics.m_280168_().m_85849_();
    }

    private long colourSeed() {
        return System.nanoTime() / 150000000;   // time bucket used as colour seed; changes every 0.15 s
    }
}
