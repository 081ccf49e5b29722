package net.minecraft.network.chat;

import java.util.List;

// Stand-in for Minecraft's Component: literal or translated text.
public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text, null, List.of()); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, List.of(args)); }
    String getString();
    boolean contains(Component other);
}
