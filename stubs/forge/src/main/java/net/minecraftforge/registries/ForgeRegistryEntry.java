// Stand-in for Forge 1.15's ForgeRegistryEntry: a registry entry's name, in the namespace of the mod
// being loaded.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        registryName = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name);
        return (V) this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
