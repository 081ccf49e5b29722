// Stand-in for Minecraft 1.15's BlockState: a block by name, with the harvest level Forge reads.
package net.minecraft.block;

public record BlockState(String name, int harvestLevel) {
    public int getHarvestLevel() {
        return harvestLevel;
    }
}
