/*
 * Entry point for mod id forever_love_sword: the constructor registers this instance on the Forge
 * event bus, then hands the item registry to the mod event bus so its entries get registered.
 */
package net.dalravan.forever_love_sword;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;

@Mod("forever_love_sword")
public class ForeverLoveSwordMod {
    public static final String MODID = "forever_love_sword";
    public ForeverLoveSwordMod() {
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ForeverLoveSwordModItems.REGISTRY.register(modBus);
    }
}
