package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

// Stand-in for Minecraft's ItemStack: one item in a slot, its ticking and its tooltip (with NeoForge's tooltip event).
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    /**
     * Stacks hold no count or components here, while Minecraft's stack also counts its items and
     * is empty at count 0.
     */
    private final Item item;

    public ItemStack(ItemLike item) { this.item = item == null ? null : item.asItem(); }
    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null; }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { item.inventoryTick(this, level, entity, slot, selected); }
    @Override
    public String toString() { return isEmpty() ? "air" : item.toString(); }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(item.getName(this)));
        item.appendHoverText(this, context, lines, flag);
        // the main hand's attack damage: the player's base damage of 1
        lines.add(Component.translatable("item.modifiers.mainhand"));
        lines.add(Component.translatable("attribute.modifier.equals.0", "1", Component.translatable("attribute.name.generic.attack_damage")));
        return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines)).getToolTip();
    }
}
