package net.minecraft;

// Stand-in for Minecraft's ChatFormatting: a § colour code written into text.
public enum ChatFormatting {
    DARK_GREEN('2');
    private final char code;
    ChatFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
