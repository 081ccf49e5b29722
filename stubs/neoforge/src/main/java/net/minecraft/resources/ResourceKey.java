package net.minecraft.resources;

import net.minecraft.core.Registry;

// Stand-in for Minecraft's ResourceKey: a registry's name and an entry's "namespace:path".
public record ResourceKey<T>(String registry, String location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) { return new ResourceKey<>("root", name); }
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, String location) { return new ResourceKey<>(registry.location(), location); }
}
