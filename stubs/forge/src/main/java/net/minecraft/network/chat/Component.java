// Stand-in for Minecraft's Component: chat text, literal or a translation key, with siblings.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    default boolean m_240452_(Component other) {
        return equals(other) || this instanceof MutableComponent self && self.siblings.stream().anyMatch(sibling -> sibling.m_240452_(other));
    }
}
