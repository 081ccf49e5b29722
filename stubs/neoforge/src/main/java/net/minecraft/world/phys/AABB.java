package net.minecraft.world.phys;

// Stand-in for Minecraft's AABB: an axis-aligned box between two corners.
public record AABB(Vec3 min, Vec3 max) {
    public AABB {
        Vec3 a = min;
        min = new Vec3(Math.min(a.x, max.x), Math.min(a.y, max.y), Math.min(a.z, max.z));
        max = new Vec3(Math.max(a.x, max.x), Math.max(a.y, max.y), Math.max(a.z, max.z));
    }

    public AABB inflate(double d) { return new AABB(new Vec3(min.x - d, min.y - d, min.z - d), new Vec3(max.x + d, max.y + d, max.z + d)); }
    public boolean contains(double x, double y, double z) { return x >= min.x && x < max.x && y >= min.y && y < max.y && z >= min.z && z < max.z; }
}
