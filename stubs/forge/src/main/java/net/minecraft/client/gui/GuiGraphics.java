// Stand-in for Minecraft's GuiGraphics: draws text, fills, gradients and images into the buffer
// source, through its pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

public class GuiGraphics {
    private final Minecraft f_279544_;
    private final MultiBufferSource.BufferSource f_279627_;
    private final PoseStack f_279612_;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this(minecraft, new PoseStack(), bufferSource);
    }

    GuiGraphics(Minecraft minecraft, PoseStack pose, MultiBufferSource.BufferSource bufferSource) {
        f_279544_ = minecraft;
        f_279612_ = pose;
        f_279627_ = bufferSource;
    }

    public PoseStack m_280168_() {
        return f_279612_;
    }

    private void note(String what, int x, int y, String rest) {
        Vector3f at = f_279612_.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
        f_279627_.drawn.add(what + " at " + (int) at.x + "," + (int) at.y + " " + rest);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        // Records the corners as given, whereas Minecraft's fill swaps them when the first is
        // smaller, so either order fills the same box there.
        note("fill", x1, y1, String.format("to %d,%d colour %08X", x2, y2, colour));
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colourFrom, int colourTo) {
        m_280120_(x1, y1, x2, y2, 0, colourFrom, colourTo);
    }

    public void m_280120_(int x1, int y1, int x2, int y2, int z, int colourFrom, int colourTo) {
        note("gradient", x1, y1, String.format("to %d,%d colour %08X to %08X", x2, y2, colourFrom, colourTo));
    }

    public int m_280488_(Font font, String text, int x, int y, int colour) {
        return font.m_271703_(text, x, y, colour, true, f_279612_.m_85850_().m_252922_(), f_279627_);
    }

    public void m_280137_(Font font, String text, int x, int y, int colour) {
        m_280488_(font, text, x - font.m_92895_(text) / 2, y, colour);
    }

    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        m_280137_(font, text.getString(), x, y, colour);
    }

    public void m_280364_(Font font, FormattedCharSequence text, int x, int y, int colour) {
        m_280137_(font, text.text(), x, y, colour);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Ignores u, v and the texture size and records only the texture, the corner and the size,
        // whereas Minecraft draws that region of the texture.
        note("image " + texture, x, y, "size " + width + "x" + height);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            f_279612_.m_85836_();
            f_279612_.m_252880_(x + 8, y + 8, 150);
            f_279612_.m_85841_(16, -16, 16);
            note("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()), 0, 0, "scale " + f_279612_.m_85850_().m_252922_().m00());
            f_279612_.m_85849_();
        }
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
        f_279627_.drawn.add(String.format("colour %.2f,%.2f,%.2f,%.2f", red, green, blue, alpha));
    }

    protected void m_286081_() {
    }
}
