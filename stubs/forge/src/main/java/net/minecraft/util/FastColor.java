// Stand-in for Minecraft's FastColor: the channels of a packed ARGB colour.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int m_13655_(int colour) {
            return colour >>> 24;
        }

        public static int m_13665_(int colour) {
            return colour >> 16 & 0xFF;
        }

        public static int m_13667_(int colour) {
            return colour >> 8 & 0xFF;
        }

        public static int m_13669_(int colour) {
            return colour & 0xFF;
        }
    }
}
