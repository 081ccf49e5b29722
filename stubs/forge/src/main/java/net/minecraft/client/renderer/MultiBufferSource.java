// Stand-in for Minecraft's MultiBufferSource: where drawing goes. Here the buffer source keeps a
// line for each thing drawn, so the host can print the frame.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<String> drawn = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new VertexConsumer() {
                private final StringBuilder vertex = new StringBuilder();

                @Override
                public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
                    Vector3f at = pose.transformPosition(x, y, z, new Vector3f());
                    // Coordinates are cut to whole numbers and z is dropped, whereas Minecraft
                    // keeps the full floats.
                    vertex.append("vertex ").append((int) at.x).append(',').append((int) at.y);
                    return this;
                }

                @Override
                public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
                    vertex.append(String.format(" colour %08X", (int) (alpha * 255) << 24 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255)));
                    return this;
                }

                @Override
                public void m_5752_() {
                    drawn.add(vertex.toString());
                    vertex.setLength(0);
                }
            };
        }
    }
}
