// Stand-in for Minecraft 1.15's LivingEntity (MCP names): health and the death timer.
package net.minecraft.entity;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    public int field_70725_aQ;
    private float health = 20;

    protected LivingEntity(World world) {
        super(world);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = health;
    }

    /**
     * The broken item's particles and sound: nothing is drawn or played here.
     */
    public void func_213361_c(EquipmentSlotType slot) {
    }
}
