// Stand-in for Minecraft's Mth: the maths helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14199_(float value) {
        return (float) (1 / Math.cbrt(value));
    }

    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }
}
