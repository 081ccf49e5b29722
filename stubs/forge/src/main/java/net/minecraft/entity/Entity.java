// Stand-in for Minecraft 1.15's Entity (MCP names): id, world, position, chunk coordinates, removal
// and invisibility.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {
    private static int nextId;
    public World field_70170_p;
    public boolean field_70128_L;
    public int field_70176_ah, field_70164_aj;
    private final int id = ++nextId;
    private double x, y, z;
    private boolean invisible;

    protected Entity(World world) {
        field_70170_p = world;
    }

    public int func_145782_y() {
        return id;
    }

    /**
     * Empty here; Minecraft's tick runs baseTick (fire, air, portals and more).
     */
    public void func_70071_h_() {
    }

    /**
     * Only the coordinates are stored; Minecraft also moves the bounding box.
     */
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public double func_70092_e(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean func_82150_aj() {
        return invisible;
    }
}
