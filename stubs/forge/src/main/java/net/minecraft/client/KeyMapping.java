// Stand-in for Minecraft's KeyMapping: no key is ever held here, so releasing them all does nothing.
package net.minecraft.client;

public class KeyMapping {
    public static void m_90847_() {
    }
}
