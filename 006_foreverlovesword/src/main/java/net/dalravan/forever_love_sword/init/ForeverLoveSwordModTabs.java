/*
 * Registers one creative tab that uses the sword as its icon and lists only the sword. Every
 * reference to the item sits inside a supplier or callback, so nothing touches the item holder
 * before registration.
 */
package net.dalravan.forever_love_sword.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ForeverLoveSwordModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "forever_love_sword");

	//创造模式标签
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FOREVER = REGISTRY.register("forever", () -> CreativeModeTab.builder()
			//设置标签名
			.title(Component.translatable("item_group.forever_love_sword.forever"))
			//设置图标
			.icon(() -> new ItemStack(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get()))
			//添加物品到标签页
			.displayItems((parameters, tabData) -> {
				// This runs only when the tab's contents are built, after the holder is bound. The
				// icon supplier above is deferred for the same reason.
				tabData.accept(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get());
			}).build());

}
