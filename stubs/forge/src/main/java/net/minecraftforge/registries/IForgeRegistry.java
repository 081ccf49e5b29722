// Stand-in for Forge's IForgeRegistry: the registered entries of one registry, by name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Forge's IForgeRegistry is an interface; here it is a class with public fields.
 */
public class IForgeRegistry<V> {
    public final ResourceKey<Registry<V>> key;
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public IForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    public void register(V value) {
        entries.put(((ForgeRegistryEntry<?>) value).getRegistryName(), value);
    }

    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
