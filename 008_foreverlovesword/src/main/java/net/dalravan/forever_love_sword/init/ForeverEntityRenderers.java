package net.dalravan.forever_love_sword.init;

import net.minecraft.world.entity.EntityType;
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
        // The raw EntityType cast lets the registry objects' generic type pass the renderer
        // factory's type check.
        event.registerEntityRenderer((EntityType) EntityRegister.RAINBOW_LIGHTING.get(), RainbowLightingRenderer::new);
        event.registerEntityRenderer((EntityType) EntityRegister.RAINBOW_LIGHTING2.get(), RainbowLightingRenderer2::new);
    }
}
