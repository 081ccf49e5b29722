// Stand-in for Forge's IClientItemExtensions: client-side settings of an item, such as its font.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    default Font getFont(ItemStack stack, FontContext context) {
        return null;
    }

    enum FontContext {
        ITEM_COUNT, TOOLTIP
    }
}
