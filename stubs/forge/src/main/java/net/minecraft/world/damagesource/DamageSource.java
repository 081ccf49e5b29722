// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;

public class DamageSource {
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
    private final String msgId;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Always false; Minecraft checks the type's tags.
     */
    public boolean m_269533_(TagKey<DamageType> tag) {
        return false;
    }

    @Override
    public String toString() {
        return msgId;
    }
}
