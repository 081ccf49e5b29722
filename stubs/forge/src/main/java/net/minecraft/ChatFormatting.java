// Stand-in for Minecraft's ChatFormatting: each prints as its § code.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN('2');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
