package net.minecraft.world.level;

import net.minecraft.world.item.Item;

// Stand-in for Minecraft's ItemLike.
public interface ItemLike {
    Item asItem();
}
