package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.locale.Language;

// Stand-in for Minecraft's MutableComponent: a literal text, or a translation key with its arguments.
public record MutableComponent(String text, String key, List<Object> args) implements Component {
    @Override
    public String getString() { return text != null ? text : String.format(Language.getOrDefault(key), args.stream().map(a -> a instanceof Component c ? c.getString() : a).toArray()); }

    @Override
    public boolean contains(Component other) { return equals(other) || args.stream().anyMatch(a -> a instanceof Component c && c.contains(other)); }
}
