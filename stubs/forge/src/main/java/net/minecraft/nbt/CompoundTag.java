// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    /**
     * The UUID is kept as is, not as Minecraft's int array tag.
     */
    public void m_128362_(String key, UUID value) {
        tags.put(key, value);
    }
}
