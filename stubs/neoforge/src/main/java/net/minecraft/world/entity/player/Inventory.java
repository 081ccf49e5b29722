package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's Inventory: the player's 36 slots and the selected hotbar slot.
public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    public boolean contains(ItemStack stack) { return items.stream().anyMatch(s -> !s.isEmpty() && s.getItem() == stack.getItem()); }

    public boolean add(ItemStack stack) {
        // Only a slot holding EMPTY is used, while Minecraft first merges into matching stacks.
        int slot = items.indexOf(ItemStack.EMPTY);
        return slot >= 0 && items.set(slot, stack) != null;
    }

    public void tick() {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                items.get(i).inventoryTick(player.level(), player, i, i == selected);
            }
        }
    }
}
