package net.dalravan.forever_love_sword;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.BusBuilderImpl;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalravan.forever_love_sword.forge.ForeverForgeGui;
import net.dalravan.forever_love_sword.init.EntityRegister;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModItems;
import net.dalravan.forever_love_sword.mc.ForeverEventBus;
import net.dalravan.forever_love_sword.init.ForeverLoveSwordModTabs;

/**
 * Entry point run once when the mod loads. It subscribes this object on the Forge event bus and
 * hands the item, tab and entity registries to the mod event bus so their entries are created. It
 * then puts a ForeverForgeGui into the client instance's f_91065_ field and replaces the global
 * MinecraftForge.EVENT_BUS with a ForeverEventBus if one is not already there.
 */
@Mod("forever_love_sword")
public class ForeverLoveSwordMod {
	public static final String MODID = "forever_love_sword";
	
    public ForeverLoveSwordMod() {
        // This registration runs before the bus is swapped below, so it goes to whichever bus
        // EVENT_BUS held at construction time.
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ForeverLoveSwordModItems.REGISTRY.register(bus);
        ForeverLoveSwordModTabs.REGISTRY.register(bus);
        EntityRegister.REGISTRY.register(bus);
        Minecraft.m_91087_().f_91065_ = new ForeverForgeGui(Minecraft.m_91087_());
        // The instanceof check means a bus that is already a ForeverEventBus is left alone and
        // only a plain bus is replaced.
        if(MinecraftForge.EVENT_BUS instanceof net.dalravan.forever_love_sword.mc.ForeverEventBus){
        	
        }else{
        	MinecraftForge.EVENT_BUS = new ForeverEventBus(new BusBuilderImpl());
        }

    }

}
