package net.dalravan.forever_love_sword.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ForeverLoveSwordModTabs {
    /**
     * Tabs can be registered through this list, but both items go into an existing vanilla tab
     * below.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "forever_love_sword");

    @SubscribeEvent
    public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
        // Reference comparison is enough because tab keys are shared constants. Every other tab is
        // passed over.
        if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
            // Adds both items to this tab in this order.
            tabData.m_246326_(ForeverLoveSwordModItems.FOREVER_LOVE_SWORD.get());
            tabData.m_246326_(ForeverLoveSwordModItems.DEATH.get());
        }
    }
}
