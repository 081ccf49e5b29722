package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

// Stand-in for Minecraft's registries: every registered value, by its key.
public interface Registry<T> {
    Map<ResourceKey<?>, Object> VALUES = new LinkedHashMap<>();
}
