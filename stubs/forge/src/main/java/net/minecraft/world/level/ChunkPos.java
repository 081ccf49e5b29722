// Stand-in for Minecraft's ChunkPos.
package net.minecraft.world.level;

/**
 * Only the x and z of a chunk.
 */
public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        f_45578_ = x;
        f_45579_ = z;
    }
}
