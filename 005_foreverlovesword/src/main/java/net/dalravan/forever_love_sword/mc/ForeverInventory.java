/*
 * Player inventory that keeps its stacks in its own three lists, 36 main, 4 armor and 1 offhand,
 * read as one flat slot range in that order. Adding items goes through m_36040_, which accepts
 * only classes from the vanilla or this mod's packages and merges them through m_36066_ and
 * m_36047_. Setting a slot through m_6836_ stores only ForeverLoveSwordItem stacks. Several
 * removal methods return a new sword stack whatever their arguments, and the emptiness check
 * ignores sword stacks.
 */
package net.dalravan.forever_love_sword.mc;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

public class ForeverInventory extends Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);

    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /**
     * The order matters: m_8020_ and m_6836_ walk these lists in this order, subtracting each
     * size. Slots 0-35 are items, 36-39 armor and 40 offhand.
     */
    private final List<NonNullList<ItemStack>> compartments = ImmutableList.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public ForeverInventory(Player playerIn) {
        super(playerIn);
        player = playerIn;
    }

    public int m_36022_(Predicate<ItemStack> p_45981_, int p_45982_, Container p_45983_) {
        int i = 0;
        // A limit of 0 means count only. Each later call gets the limit minus what earlier calls
        // returned, checking this inventory, then the given container, then the stack from
        // f_36096_.m_142621_().
        boolean countOnly = p_45982_ == 0;
        i += ContainerHelper.m_18956_(this, p_45981_, p_45982_ - i, countOnly);
        i += ContainerHelper.m_18956_(p_45983_, p_45981_, p_45982_ - i, countOnly);
        ItemStack itemstack = this.player.f_36096_.m_142621_();
        i += ContainerHelper.m_18961_(itemstack, p_45981_, p_45982_ - i, countOnly);
        // A carried stack left empty is replaced with the shared empty-stack constant.
        if (itemstack.m_41619_()) {
            this.player.f_36096_.m_142503_(ItemStack.f_41583_);
        }
        // The running total i is computed, but 0 is returned whatever matched.
        return 0;
    }

    @SuppressWarnings("deprecation")
    public void m_36068_() {
        // Slot index i restarts at 0 in each compartment. The selected hotbar slot test therefore
        // also matches the same index in armor and offhand.
        for (var list : this.compartments) {
            for (int i = 0; i < list.size(); ++i) {
                if (!list.get(i).m_41619_()) {
                    list.get(i).m_41666_(this.player.m_9236_(), this.player, i, this.f_35977_ == i);
                }
            }
        }
    }

    public boolean m_36054_(ItemStack itemStackIn) {
        // -1 means no fixed slot, so m_36040_ picks the slot itself.
        return this.m_36040_(-1, itemStackIn);
    }

    /**
     * Only items whose class name starts with the net.minecraft or net.dalravan.forever_love_sword
     * package are accepted. Any other stack returns false and is left untouched.
     */
    public boolean m_36040_(int slotIn, ItemStack stack) {
        if (stack.m_41720_().getClass().getName().startsWith("net.minecraft") || stack.m_41720_().getClass().getName().startsWith("net.dalravan.forever_love_sword")) {
            // An empty stack is refused even when its item class passes the package check.
            if (stack.m_41619_()) {
                return false;
            } else {
                try {
                    // When m_41768_() holds, the stack is placed whole into a single empty slot
                    // and never merged. With no free slot, it is consumed (count set to 0, result
                    // true) only if the player's m_150110_().f_35937_ is set.
                    if (stack.m_41768_()) {
                        if (slotIn == -1) {
                            slotIn = this.m_36062_();
                        }
                        if (slotIn >= 0) {
                            // The slot receives m_278832_() of the incoming stack, and m_41754_(5)
                            // is then called on that stored stack.
                            this.items.set(slotIn, stack.m_278832_());
                            this.items.get(slotIn).m_41754_(5);
                            return true;
                        } else if (this.player.m_150110_().f_35937_) {
                            stack.m_41764_(0);
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        int i;
                        // Repeats merging while the stack is non-empty and the last pass shrank
                        // it. Trace: with 64 items, pass 1 leaves 10 and pass 2 moves none, so the
                        // loop ends with i = 10. The result then compares 10 with 10 and is false
                        // unless f_35937_ consumes the rest. Had pass 1 moved all 64, the stack
                        // would be empty and 0 < 64 would give true.
                        do {
                            i = stack.m_41613_();
                            if (slotIn == -1) {
                                stack.m_41764_(this.m_36066_(stack));
                            } else {
                                stack.m_41764_(this.m_36047_(slotIn, stack));
                            }

                        } while (!stack.m_41619_() && stack.m_41613_() < i);

                        if (stack.m_41613_() == i && this.player.m_150110_().f_35937_) {
                            stack.m_41764_(0);
                            return true;
                        } else {
                            return stack.m_41613_() < i;
                        }
                    }
                } catch (Throwable throwable) {
                    CrashReport crashreport = CrashReport.m_127521_(throwable, "Adding item to inventory");
                    CrashReportCategory crashreportcategory = crashreport.m_127514_("Item being added");
                    crashreportcategory.m_128165_("Registry Name", () -> String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
                    crashreportcategory.m_128165_("Item Class", () -> stack.m_41720_().getClass().getName());
                    crashreportcategory.m_128159_("Item ID", Item.m_41393_(stack.m_41720_()));
                    crashreportcategory.m_128159_("Item data", stack.m_41773_());
                    crashreportcategory.m_128165_("Item name", () -> stack.m_41786_().getString());
                    throw new ReportedException(crashreport);
                }
            }
        }
        // Stacks whose item class is in neither package end up here.
        return false;
    }

    /**
     * The first empty slot of this inventory's own item list, or -1.
     */
    public int m_36062_() {
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    private int m_36066_(ItemStack p_36067_) {
        // Prefers the slot m_36050_ returns, then the first empty slot. With neither, the full
        // count comes back as leftover, so the caller's loop sees no change and stops.
        int i = this.m_36050_(p_36067_);
        if (i == -1) {
            i = this.m_36062_();
        }

        return i == -1 ? p_36067_.m_41613_() : this.m_36047_(i, p_36067_);
    }

    /**
     * Returns how many of the stack's items are left over after moving as many into the slot as
     * fit; the incoming stack itself is not changed here.
     */
    private int m_36047_(int slot, ItemStack stack) {
        Item item = stack.m_41720_();
        int i = stack.m_41613_();
        ItemStack itemstack = this.m_8020_(slot);
        if (itemstack.m_41619_()) {
            itemstack = stack.m_41777_();
            itemstack.m_41764_(0);
            if (stack.m_41782_()) {
                itemstack.m_41751_(stack.m_41783_().m_6426_());
            }

            // An empty target slot is seeded with a zero-count copy of the incoming stack, tag
            // included. It is set in the item list itself, as m_6836_ refuses anything that is
            // not a ForeverLoveSwordItem.
            this.items.set(slot, itemstack);
        }

        int j = i;
        // The amount is capped twice, by the room left under the stored stack's m_41741_() and
        // under m_6893_(). Example: 20 incoming onto 50, with m_41741_() of 64 and m_6893_() of at
        // least 64, gives j = 14, so 14 are added and 6 returned.
        if (i > itemstack.m_41741_() - itemstack.m_41613_()) {
            j = itemstack.m_41741_() - itemstack.m_41613_();
        }

        if (j > this.m_6893_() - itemstack.m_41613_()) {
            j = this.m_6893_() - itemstack.m_41613_();
        }

        // When nothing fits, the full count is returned and the stored stack is not grown.
        if (j == 0) {
            return i;
        } else {
            i -= j;
            itemstack.m_41769_(j);
            // m_41754_(5) is called on the stored stack each time items are added to it.
            itemstack.m_41754_(5);
            return i;
        }
    }

    public ItemStack m_7407_(int p_19231_, int p_19232_) {

        // Ignores the slot and the amount and returns a new sword stack every time, leaving the
        // lists unchanged.
        return new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get());
    }

    public void m_36057_(ItemStack itemStackIn) {

    }

    public ItemStack m_8016_(int p_19240_) {

        // Likewise ignores the slot and always returns a new sword stack.
        return new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get());
    }

    public void m_6836_(int slotIn, ItemStack stack) {
        // Any other stack is silently ignored, including an empty one, so this method cannot clear
        // a slot.
        if (!(stack.m_41720_() instanceof ForeverLoveSwordItem)) return;
        NonNullList<ItemStack> target = null;

        for (NonNullList<ItemStack> compartment : this.compartments) {
            if (slotIn < compartment.size()) {
                target = compartment;
                break;
            }

            slotIn -= compartment.size();
        }

        // Slot 41 and above match no list and are ignored. Example: slot 38 leaves 2 after
        // subtracting 36, so it lands at armor index 2.
        if (null != target)
            target.set(slotIn, stack);
    }

    public int m_6643_() {
        // 36 + 4 + 1 gives 41 slots.
        return this.items.size() + this.armor.size() + this.offhand.size();
    }

    public boolean m_7983_() {
            // Reports empty when every non-empty stack holds a ForeverLoveSwordItem, so an
            // inventory holding only swords counts as empty.
            for (ItemStack itemstack : this.items) if (!itemstack.m_41619_() && !(itemstack.m_41720_() instanceof ForeverLoveSwordItem)) return false;
            for (ItemStack itemstack : this.armor) if (!itemstack.m_41619_() &&!(itemstack.m_41720_() instanceof ForeverLoveSwordItem) ) return false;
            for (ItemStack itemstack : this.offhand) if (!itemstack.m_41619_() && !(itemstack.m_41720_() instanceof ForeverLoveSwordItem)) return false;
                return true;


    }

    public ItemStack m_8020_(int slot) {
        NonNullList<ItemStack> list = null;

        for (NonNullList<ItemStack> compartment : this.compartments) {
            if (slot < compartment.size()) {
                list = compartment;
                break;
            }

            slot -= compartment.size();
        }

        // Slots of 41 or more read as the empty stack instead of throwing.
        return null == list ? ItemStack.f_41583_ : list.get(slot);
    }

    public Component m_7755_() {
        return Component.m_237115_("container.inventory");
    }

    public ItemStack m_36052_(int p_35985_) {
        // Reads the armor list directly, so indexes outside 0-3 throw, as with any list.
        return this.armor.get(p_35985_);
    }

    public void m_150072_(DamageSource p_150073_, float p_150074_, int[] p_150075_) {
        // Non-positive damage wears nothing. Otherwise the wear is a quarter of the damage, at
        // least 1, and truncated to an int: 10 gives 2.5, so 2 points, and 2 gives 0.5, raised to
        // 1.
        if (!(p_150074_ <= 0.0F)) {
            p_150074_ /= 4.0F;
            if (p_150074_ < 1.0F) {
                p_150074_ = 1.0F;
            }
            for (int i : p_150075_) {
                ItemStack itemstack = this.armor.get(i);
                // A stack is skipped when it is not an ArmorItem, or when the source has the
                // f_268745_ tag and the item's m_41475_() holds.
                if ((!p_150073_.m_269533_(DamageTypeTags.f_268745_) || !itemstack.m_41720_().m_41475_()) && itemstack.m_41720_() instanceof ArmorItem) {
                    // The break callback passes the armor EquipmentSlot for the same index i to
                    // m_21166_.
                    itemstack.m_41622_((int) p_150074_, this.player, (p_35997_) -> p_35997_.m_21166_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, i)));
                }
            }
        }
    }

    public void m_36071_() {
    }

    public boolean m_6542_(Player p_35981_) {
        // Returns true for any player.
        return true;
    }

    public void m_6211_() {
    }


    public ItemStack m_182403_(boolean p_182404_) {
        // Ignores its flag and returns a new sword stack without taking anything from the lists.
        return new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get());
    }
}
