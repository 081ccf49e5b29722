// Stand-in for Minecraft's CreativeModeTab: a named list of items in the creative menu.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public static final CreativeModeTab f_40757_ = new CreativeModeTab();

    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }
}
