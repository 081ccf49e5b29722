package net.dalravan.forever_love_sword.util;

/**
 * Puts a § colour code before every character. The colour moves on by one per character and
 * steps along with time, so the text seems to flow while it is redrawn.
 */
public class RainbowText {
    private static final String COLOURS = "c6eab9d";

    public static String makeColour(String text) {
        return make(text, "", 80);
    }

    /**
     * The same rainbow in bold, flowing more slowly.
     */
    public static String makeColour2(String text) {
        return make(text, "§l", 150);
    }

    /**
     * The same rainbow in italics, flowing more slowly still.
     */
    public static String makeColour3(String text) {
        return make(text, "§o", 250);
    }

    private static String make(String text, String style, long stepMillis) {
        StringBuilder builder = new StringBuilder();
        long offset = System.currentTimeMillis() / stepMillis;
        for (int i = 0; i < text.length(); i++) {
            builder.append('§').append(COLOURS.charAt((int) ((i + offset) % COLOURS.length()))).append(style).append(text.charAt(i));
        }
        return builder.toString();
    }
}
