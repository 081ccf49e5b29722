// Stand-in for Minecraft's LevelChunk: its loaded and unsaved flags and its block entities.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Chunk that only stores its flags and a block entity map; its lifecycle methods have empty
 * bodies.
 */
public class LevelChunk {
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private boolean loaded, unsaved;

    public void m_62952_() {
    }

    public void reviveCaps() {
    }

    public void invalidateCaps() {
    }

    public void m_62913_(boolean loaded) {
        this.loaded = loaded;
    }

    public void m_156369_() {
    }

    public Map<BlockPos, BlockEntity> m_62954_() {
        return blockEntities;
    }

    public void m_8092_(boolean unsaved) {
        this.unsaved = unsaved;
    }
}
