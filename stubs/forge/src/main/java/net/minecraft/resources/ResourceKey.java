// Stand-in for Minecraft's ResourceKey: the name of a registry, or of an entry in one.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", name));
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation name) {
        return new ResourceKey<>(name);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
