// Stand-in for Minecraft 1.15's PlayerEntity: a living entity with an inventory, whose every stack
// gets its item's inventory tick each game tick.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final ItemStack[] inventory = new ItemStack[36];
    public int currentItem;

    public PlayerEntity(World world) {
        super(world);
    }

    @Override
    public void func_70071_h_() {
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] != null) {
                inventory[i].func_77973_b().func_77663_a(inventory[i], field_70170_p, this, i, i == currentItem);
            }
        }
    }

    public ItemStack func_184614_ca() {
        return inventory[currentItem];
    }
}
