// Stand-in for Minecraft's BlockState: a block with the tags it is in.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final Set<TagKey<Block>> tags;

    public BlockState(Block block, Set<TagKey<Block>> tags) {
        this.block = block;
        this.tags = tags;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tags.contains(tag);
    }
}
