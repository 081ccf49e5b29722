// Stand-in for Minecraft's Font: drawing a string notes the text, its colour, where it lands and
// at what scale, and which font drew it.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public int m_271703_(String text, float x, float y, int colour, boolean dropShadow, Matrix4f pose, MultiBufferSource buffers) {
        Vector3f at = pose.transformPosition(x, y, 0, new Vector3f());
        ((MultiBufferSource.BufferSource) buffers).drawn.add(String.format("text \"%s\" colour %06X at %d,%d scale %s font %s", text, colour & 0xFFFFFF, (int) at.x, (int) at.y, pose.m00(), getClass().getSimpleName()));
        return (int) x + m_92895_(text);
    }
}
