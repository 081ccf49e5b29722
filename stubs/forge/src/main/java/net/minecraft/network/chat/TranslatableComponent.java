// Stand-in for Minecraft 1.18's TranslatableComponent: a component shown by its translation key.
package net.minecraft.network.chat;

public class TranslatableComponent extends MutableComponent {
    public TranslatableComponent(String key) {
        super(null, key);
    }
}
