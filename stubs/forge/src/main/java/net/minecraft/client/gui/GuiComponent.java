// Stand-in for Minecraft 1.18's GuiComponent: PoseStack-based fills and centred strings, drawn
// into the game's buffer source like GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class GuiComponent {
    protected static GuiGraphics graphics(PoseStack pose) {
        Minecraft mc = Minecraft.m_91087_();
        return new GuiGraphics(mc, pose, mc.f_90993_.m_110104_());
    }

    protected void m_93179_(PoseStack pose, int x1, int y1, int x2, int y2, int colourFrom, int colourTo) {
        graphics(pose).m_280024_(x1, y1, x2, y2, colourFrom, colourTo);
    }

    public static void m_93215_(PoseStack pose, Font font, Component text, int x, int y, int colour) {
        graphics(pose).m_280653_(font, text, x, y, colour);
    }

    public static void m_93208_(PoseStack pose, Font font, String text, int x, int y, int colour) {
        graphics(pose).m_280137_(font, text, x, y, colour);
    }
}
