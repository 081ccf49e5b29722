// Stand-in for Minecraft's SectionPos: the 16-block section a position is in, packed in a long.
package net.minecraft.core;

public class SectionPos {
    public static long m_175568_(BlockPos pos) {
        return ((long) (pos.m_123341_() >> 4) & 0x3FFFFF) << 42 | ((long) (pos.m_123342_() >> 4) & 0xFFFFF) | ((long) (pos.m_123343_() >> 4) & 0x3FFFFF) << 20;
    }
}
