package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

// Stand-in for NeoForge's DeferredHolder: a registry key whose value is looked up once registered.
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() { return (T) Registry.VALUES.get(key); }
    public ResourceKey<R> getKey() { return key; }
}
