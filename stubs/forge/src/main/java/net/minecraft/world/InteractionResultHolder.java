// Stand-in for Minecraft's InteractionResultHolder: what using an item gave.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final T object;

    private InteractionResultHolder(T object) {
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(object);
    }

    public T m_19095_() {
        return object;
    }
}
