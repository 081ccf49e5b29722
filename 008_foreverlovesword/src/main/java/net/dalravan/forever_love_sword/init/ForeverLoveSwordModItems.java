package net.dalravan.forever_love_sword.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalravan.forever_love_sword.item.DeathItem;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

public class ForeverLoveSwordModItems {
    /**
     * Items register under the "forever_love_sword" namespace; the register names become their
     * ids, such as forever_love_sword:death.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "forever_love_sword");
    /**
     * The suppliers run only when the registry fires, so no item is built while this class loads.
     */
    public static final RegistryObject<Item> FOREVER_LOVE_SWORD = REGISTRY.register("forever_love_sword", () -> new ForeverLoveSwordItem());
    public static final RegistryObject<Item> DEATH = REGISTRY.register("death",()-> new DeathItem());
}
