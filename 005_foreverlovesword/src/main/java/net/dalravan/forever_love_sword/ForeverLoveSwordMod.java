package net.dalravan.forever_love_sword;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalravan.forever_love_sword.init.EntityRegister;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;

/**
 * Keeps the game's own event bus: a swapped-in ForeverEventBus passes only the events it lists,
 * and the /forever command needs RegisterCommandsEvent to reach ForeverCommand.
 */
@Mod("forever_love_sword")
public class ForeverLoveSwordMod {
    public static final String MODID = "forever_love_sword";

    public ForeverLoveSwordMod() {
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ForeverLoveSwordModItems.REGISTRY.register(bus);
        EntityRegister.REGISTRY.register(bus);
    }
}
