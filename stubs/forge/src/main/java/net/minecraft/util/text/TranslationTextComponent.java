// Stand-in for Minecraft 1.15's TranslationTextComponent: a translation key, shown as the key itself
// while no language file translates it.
package net.minecraft.util.text;

public class TranslationTextComponent implements ITextComponent {
    private final String key;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
    }

    @Override
    public String getString() {
        return key;
    }
}
