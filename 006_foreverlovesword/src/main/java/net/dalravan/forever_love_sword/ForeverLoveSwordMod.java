/*
 * Hooks the item and creative-tab deferred registers onto the mod event bus that NeoForge passes
 * in, so both fill during that bus's registration.
 */
package net.dalravan.forever_love_sword;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModTabs;

@Mod("forever_love_sword")
public class ForeverLoveSwordMod {

	public ForeverLoveSwordMod(IEventBus modEventBus) {
		//注册物品
		ForeverLoveSwordModItems.REGISTRY.register(modEventBus);
		//注册创造模式标签
		ForeverLoveSwordModTabs.REGISTRY.register(modEventBus);
	}
}
