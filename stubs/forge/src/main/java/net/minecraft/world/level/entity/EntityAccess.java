// Stand-in for Minecraft's EntityAccess: what entity storage needs of an entity.
package net.minecraft.world.level.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;

public interface EntityAccess {
    int m_19879_();

    UUID m_20148_();

    BlockPos m_20183_();

    void m_141960_(EntityInLevelCallback callback);
}
