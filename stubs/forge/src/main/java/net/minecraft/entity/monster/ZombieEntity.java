// Stand-in for Minecraft 1.15's zombie.
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ZombieEntity extends LivingEntity {
    public ZombieEntity(World world) {
        super(world);
    }
}
