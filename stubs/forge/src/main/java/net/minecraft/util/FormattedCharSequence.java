// Stand-in for Minecraft's FormattedCharSequence: text already split into styled characters.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();
}
