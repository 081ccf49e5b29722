package net.dalravan.forever_love_sword.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalravan.forever_love_sword.entity.RainbowLightingRenderer;
import net.dalravan.forever_love_sword.entity.RainbowLightingRenderer2;

/**
 * Registers only on the client side of the mod event bus, so a dedicated server never loads the
 * renderer classes.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ForeverEntityRenderers {
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityRegister.RAINBOW_LIGHTING.get(), RainbowLightingRenderer::new);
        event.registerEntityRenderer(EntityRegister.RAINBOW_LIGHTING2.get(), RainbowLightingRenderer2::new);
    }
}
