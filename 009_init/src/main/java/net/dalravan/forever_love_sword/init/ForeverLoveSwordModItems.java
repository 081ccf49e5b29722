/*
 * Declares the mod's one sword item in Forge's item registry through a deferred register under the
 * "forever_love_sword" namespace.
 */
package net.dalravan.forever_love_sword.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

public class ForeverLoveSwordModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"forever_love_sword");
	/**
	 * The supplier runs only when Forge fills the item registry, so the item is built then; the
	 * returned handle resolves to it afterwards.
	 */
	public static final RegistryObject<Item> FOREVER_LOVE_SWORD = REGISTRY.register("forever_love_sword",
			() -> new ForeverLoveSwordItem());

}
