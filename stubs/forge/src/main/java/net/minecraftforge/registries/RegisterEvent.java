// Stand-in for Forge's RegisterEvent: posted on the mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final IForgeRegistry<Object> registry;

    @SuppressWarnings("unchecked")
    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = (IForgeRegistry<Object>) registry;
    }

    public IForgeRegistry<Object> getRegistry() {
        return registry;
    }

    public void register(ResourceLocation name, Object value) {
        registry.entries.put(name, value);
    }
}
