// Stand-in for Minecraft's Inventory: 36 item slots, 4 armor and 1 offhand, read and written
// through the slot methods so that a subclass's own lists take their place.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        f_35978_ = player;
    }

    public int m_36022_(Predicate<ItemStack> match, int max, Container craftSlots) {
        // Ignores craftSlots and the carried stack, which Minecraft counts and clears too.
        return ContainerHelper.m_18956_(this, match, max, max == 0);
    }

    public void m_36068_() {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) {
                m_8020_(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
            }
        }
    }

    public boolean m_36054_(ItemStack stack) {
        return m_36040_(-1, stack);
    }

    public boolean m_36040_(int slot, ItemStack stack) {
        if (slot == -1) {
            slot = m_36050_(stack);
        }
        if (slot == -1) {
            slot = m_36062_();
        }
        if (stack.m_41619_() || slot == -1) {
            return false;
        }
        if (m_8020_(slot).m_41619_()) {
            m_6836_(slot, stack.m_41777_());
        } else {
            // Adds the whole count past the max stack size, while Minecraft fills to the limit and
            // leaves the rest.
            m_8020_(slot).m_41769_(stack.m_41613_());
        }
        stack.m_41764_(0);
        return true;
    }

    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches by item alone, while Minecraft also compares tags and tries the selected and offhand
     * slots first.
     */
    public int m_36050_(ItemStack stack) {
        for (int i = 0; i < 36; i++) {
            ItemStack held = m_8020_(i);
            if (!held.m_41619_() && held.m_41720_() == stack.m_41720_() && held.m_41613_() < held.m_41741_()) {
                return i;
            }
        }
        return -1;
    }

    public boolean m_36063_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_() && m_8020_(i).m_41720_() == stack.m_41720_()) {
                return true;
            }
        }
        return false;
    }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack held = m_8020_(slot);
        ItemStack taken = held.m_41777_();
        taken.m_41764_(Math.min(count, held.m_41613_()));
        held.m_41764_(held.m_41613_() - taken.m_41613_());
        return taken;
    }

    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            if (m_8020_(i) == stack) {
                m_6836_(i, ItemStack.f_41583_);
            }
        }
    }

    public ItemStack m_8016_(int slot) {
        ItemStack held = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return held;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    public boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                return list.get(slot);
            }
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    public Component m_7755_() {
        return Component.m_237115_("container.inventory");
    }

    public ItemStack m_36052_(int slot) {
        return m_8020_(36 + slot);
    }

    /**
     * Empty here; Minecraft damages the worn armour.
     */
    public void m_150072_(DamageSource source, float damage, int[] slots) {
    }

    public void m_36071_() {
        for (int i = 0; i < m_6643_(); i++) {
            m_6836_(i, ItemStack.f_41583_);
        }
    }

    /**
     * Only the owner passes; Minecraft instead fails once the owner is removed or the player is
     * over 8 blocks away.
     */
    public boolean m_6542_(Player player) {
        return player == f_35978_;
    }

    public void m_6211_() {
        m_36071_();
    }

    public ItemStack m_182403_(boolean all) {
        return m_7407_(f_35977_, all ? 64 : 1);
    }
}
