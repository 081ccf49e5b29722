/*
 * Swaps the text of each string-draw call for RainbowText's coloured version and hands it to the
 * normal Font drawing, so one shared instance can stand in wherever a Font draws.
 */
package net.dalravan.forever_love_sword.mc;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.dalravan.forever_love_sword.util.RainbowText;

import org.joml.Matrix4f;

/**
 * A font that draws every string in flowing rainbow colours. One instance is shared.
 */
public class ForeverFont extends Font {
    private static ForeverFont font;

    /**
     * Built on the first call and returned on every later one.
     */
    public static ForeverFont getFont() {
        if (font == null) {
            font = new ForeverFont();
        }
        return font;
    }

    @Override
    public int m_271703_(String text, float x, float y, int colour, boolean dropShadow, Matrix4f pose, MultiBufferSource buffers) {
        return super.m_271703_(RainbowText.makeColour(text), x, y, colour, dropShadow, pose, buffers);
    }
}
