// Stand-in for Minecraft 1.15's pig.
package net.minecraft.entity.passive;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PigEntity extends LivingEntity {
    public PigEntity(World world) {
        super(world);
    }
}
