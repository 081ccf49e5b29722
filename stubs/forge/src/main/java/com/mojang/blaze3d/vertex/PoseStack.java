// Stand-in for Minecraft's PoseStack: a stack of transforms for drawing.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    public final Deque<PoseStack.Pose> f_85834_ = new ArrayDeque<>();

    public PoseStack() {
        f_85834_.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) {
        m_85850_().f_85852_.translate(x, y, z);
    }

    /**
     * The normal matrix gets the same factors here, whereas Minecraft's PoseStack uses normalized
     * inverse factors and leaves it alone for a positive uniform scale.
     */
    public void m_85841_(float x, float y, float z) {
        m_85850_().f_85852_.scale(x, y, z);
        m_85850_().f_85853_.scale(x, y, z);
    }

    public void m_85836_() {
        Pose last = m_85850_();
        f_85834_.addLast(new Pose(new Matrix4f(last.f_85852_), new Matrix3f(last.f_85853_)));
    }

    public void m_85849_() {
        f_85834_.removeLast();
    }

    public PoseStack.Pose m_85850_() {
        return f_85834_.getLast();
    }

    public static final class Pose {
        public final Matrix4f f_85852_;
        public final Matrix3f f_85853_;

        Pose(Matrix4f pose, Matrix3f normal) {
            f_85852_ = pose;
            f_85853_ = normal;
        }

        public Matrix4f m_252922_() {
            return f_85852_;
        }
    }
}
