package net.dalravan.forever_love_sword.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LightningBoltRenderer;

/**
 * Draws RainbowLightingEntity2 as the game draws its lightning bolts.
 */
public class RainbowLightingRenderer2 extends LightningBoltRenderer {
    public RainbowLightingRenderer2(EntityRendererProvider.Context context) {
        super(context);
    }
}
