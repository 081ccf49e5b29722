package net.dalravan.forever_love_sword.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;

/**
 * Draws RainbowLightingEntity as the game draws its lightning bolts.
 */
public class RainbowLightingRenderer extends LightningBoltRenderer {
    public RainbowLightingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
