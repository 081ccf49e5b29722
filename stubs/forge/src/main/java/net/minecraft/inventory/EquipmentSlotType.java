// Stand-in for Minecraft 1.15's EquipmentSlotType: the hands an item can be held in.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND, OFFHAND
}
