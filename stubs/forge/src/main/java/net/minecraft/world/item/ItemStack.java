// Stand-in for Minecraft's ItemStack: an item, a count, damage and a tag.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * Stack of an item with a count, damage and an optional tag; most calls forward to the item.
 */
public final class ItemStack {
    private static final Item AIR = new Item(new Item.Properties());
    public static final ItemStack f_41583_ = new ItemStack(AIR, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == AIR || count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public int m_41741_() {
        // Gives 1 for damageable items and 64 for all others, not the item's own stack limit as in
        // Minecraft.
        return item.maxDamage > 0 ? 1 : 64;
    }

    public boolean m_41768_() {
        return damage > 0;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = damage;
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, no Unbreaking roll and no exemption for creative players.
        if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }

    public Component m_41786_() {
        return item.m_7626_(this);
    }

    public ItemStack m_41777_() {
        // An empty stack copies to a new stack, where Minecraft returns the shared empty stack.
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public ItemStack m_278832_() {
        ItemStack copy = m_41777_();
        count = 0;
        return copy;
    }

    public void m_41754_(int popTime) {
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        item.m_6883_(this, level, entity, slot, selected);
    }

    public int m_41779_() {
        return item.m_8105_(this);
    }

    public void m_41674_(Level level, LivingEntity entity, int timeLeft) {
        item.m_5551_(this, level, entity, timeLeft);
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        return item.m_7167_(slot);
    }

    public boolean m_41790_() {
        return item.m_5812_(this);
    }

    /**
     * The name, the item's own lines, the main-hand attack damage line, then the tooltip event.
     */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        for (var entry : m_41638_(EquipmentSlot.MAINHAND).entries()) {
            lines.add(Component.m_237113_(" " + entry.getValue().m_22218_() + " ").m_7220_(Component.m_237115_(entry.getKey().m_22087_())));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, flag, lines, player));
        return lines;
    }

    @Override
    public String toString() {
        return count + " " + item.m_7626_(this).getString();
    }
}
