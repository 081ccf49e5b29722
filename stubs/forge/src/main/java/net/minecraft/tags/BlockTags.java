// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144280_ = new TagKey<>("mineable/axe");
    public static final TagKey<Block> f_144281_ = new TagKey<>("mineable/hoe");
    public static final TagKey<Block> f_144282_ = new TagKey<>("mineable/pickaxe");
    public static final TagKey<Block> f_144283_ = new TagKey<>("mineable/shovel");
    public static final TagKey<Block> f_144284_ = new TagKey<>("needs_diamond_tool");
    public static final TagKey<Block> f_144285_ = new TagKey<>("needs_iron_tool");
    public static final TagKey<Block> f_144286_ = new TagKey<>("needs_stone_tool");
}
