package net.dalravan.forever_love_sword;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Builds the mod's elements and registers the items they made when the item registry event comes.
 */
@Mod("forever_love_sword")
public class ForeverLoveSwordMod {
    public final ForeverLoveSwordModElements elements = new ForeverLoveSwordModElements();

    public ForeverLoveSwordMod() {
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        elements.items.stream().map(Supplier::get).forEach(event.getRegistry()::register);
    }
}
