// Stand-in for Minecraft's ContainerHelper: counts, and takes out, the stacks that match.
package net.minecraft.world;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static int m_18956_(Container container, Predicate<ItemStack> match, int max, boolean countOnly) {
        int count = 0;
        for (int i = 0; i < container.m_6643_(); i++) {
            count += m_18961_(container.m_8020_(i), match, max - count, countOnly);
        }
        return count;
    }

    public static int m_18961_(ItemStack stack, Predicate<ItemStack> match, int max, boolean countOnly) {
        if (stack.m_41619_() || !match.test(stack)) {
            return 0;
        }
        int count = countOnly ? stack.m_41613_() : Math.min(max < 0 ? stack.m_41613_() : max, stack.m_41613_());
        if (!countOnly) {
            stack.m_41764_(stack.m_41613_() - count);
        }
        return count;
    }
}
