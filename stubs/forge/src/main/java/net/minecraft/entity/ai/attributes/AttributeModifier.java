// Stand-in for Minecraft 1.15's AttributeModifier: an amount an item adds to an attribute.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, AttributeModifier.Operation operation) {
    public enum Operation {
        ADDITION
    }
}
