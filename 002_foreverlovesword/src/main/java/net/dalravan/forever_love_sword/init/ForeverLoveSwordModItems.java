/*
 * Builds a deferred item register under the forever_love_sword namespace with two entries, the
 * sword and the death item. Each constructor runs when the register supplies its entry, and each
 * constructor also subscribes its own instance to the Forge event bus.
 */
package net.dalravan.forever_love_sword.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalravan.forever_love_sword.item.DeathItem;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

public class ForeverLoveSwordModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
            "forever_love_sword");
    public static final RegistryObject<Item> FOREVER_LOVE_SWORD = REGISTRY.register("forever_love_sword",
            ForeverLoveSwordItem::new);
    public static final RegistryObject<Item> DEATH = REGISTRY.register("death", DeathItem::new);
}
