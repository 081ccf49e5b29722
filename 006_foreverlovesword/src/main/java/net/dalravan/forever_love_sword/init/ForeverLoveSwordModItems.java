/*
 * Registers the mod's only item, the sword, in a deferred item register under the
 * "forever_love_sword" namespace. The holder resolves only after registration has run.
 */
package net.dalravan.forever_love_sword.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

public class ForeverLoveSwordModItems {
	/**
	 * The item constructor reads its id from a holder created by this register, so the namespace
	 * here fixes the sword's resource key.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("forever_love_sword");

	// 注册一个永爱之刃
	public static final DeferredHolder<Item, Item> FOREVER_LOVE_SWORD = REGISTRY.register("forever_love_sword", ForeverLoveSwordItem::new);

}
