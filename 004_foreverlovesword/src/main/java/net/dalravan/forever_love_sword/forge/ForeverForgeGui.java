package net.dalravan.forever_love_sword.forge;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.gui.overlay.ForgeGui;

/**
 * ForgeGui subclass that redraws two parts of the HUD with a tint that changes about ten times a
 * second. renderHealth draws health using fixed values of 20 for health, maximum and absorb.
 * renderExperience wraps the parent's m_280276_ call in the same tint. Both methods rebuild the
 * shared colors array from a Random seeded by colourSeed, so calls made within the same 100 ms
 * window produce the same colour.
 */
public class ForeverForgeGui extends ForgeGui {
	
	
	public ForeverForgeGui(Minecraft mc) {
		super(mc);
		
	}
	
	/**
	 * Overwritten on every render call; it holds the last tint as r, g, b, each from
	 * Random.nextFloat and so in the range 0 to 1.
	 */
	protected float[] colors = {0.45f,0.45f,0.5f};
	
	/**
	 * Integer division by 100,000,000 makes the seed change once per 100 ms. For example,
	 * 1,234,567,890 ns and 1,299,999,999 ns both give 12, so the same colour is used for that
	 * whole window.
	 */
	private static long colourSeed() {
	    return System.nanoTime() / 100000000;
	}

	public void renderHealth(int width, int height, GuiGraphics guiGraphics) {
        this.f_92986_.m_91307_().m_6180_("health");
        RenderSystem.enableBlend();
        Player player = (Player) this.f_92986_.m_91288_();

        int health = 20;
        boolean highlight = f_92976_ > this.f_92989_ && (this.f_92976_ - this.f_92989_) / 3L % 2L == 1L;

        this.f_92973_ = health;

        int healthLast = this.f_92974_;

        float healthMax = 20;
        int absorb = 20;

        // (20 + 20) / 2 / 10 = 2.0, so healthRows is 2, and rowHeight on the next line is (int)
        // max(5 - 0, 1.5) = 5.
        int healthRows = Mth.m_14167_((healthMax + absorb) / 2.0F / 10);
        int rowHeight = (int) Math.max(5 - (healthRows - 2), 1.5);

        this.f_92985_.m_188584_(this.f_92989_ * 312871L);

        int left = width / 2 - 91;
        int top = Math.max(0, Math.min(height - this.leftHeight, height));

        // With rowHeight 5, leftHeight grows by 2 * 5 = 10 only if the result still fits within
        // height. It then grows by a further 10 - 5 = 5 because rowHeight is not 10.
        if (this.leftHeight + healthRows * rowHeight <= height) this.leftHeight += healthRows * rowHeight;
        if (rowHeight != 10) this.leftHeight += 10 - rowHeight;

        int regen = -1;

		// When m_91288_ returns null nothing is drawn, but the blend enable/disable and the
		// m_6180_ / m_7238_ calls around this block still run as a pair.
		if(player != null) {
			Random randCol = new Random(colourSeed());
	    	colors = new float[] {randCol.nextFloat(),randCol.nextFloat(),randCol.nextFloat()};
	        float r = colors[0];
	        float g = colors[1];
	        float b = colors[2];
			guiGraphics.m_280246_(r, g, b, 1);
			this.m_168688_(guiGraphics, player, left, top, rowHeight, regen, healthMax, health, healthLast, absorb, highlight);
		}
		
        RenderSystem.disableBlend();
        this.f_92986_.m_91307_().m_7238_();
		
	}
	
	protected void renderExperience(int x, GuiGraphics guiGraphics) {
        Random randCol = new Random(colourSeed());
    	colors = new float[] {randCol.nextFloat(),randCol.nextFloat(),randCol.nextFloat()};
        float r = colors[0];
        float g = colors[1];
        float b = colors[2];
		guiGraphics.m_280246_(r, g, b, 1);
		// Blend is off only for the parent's draw and is switched back on afterwards; the tint is
		// then set again.
		RenderSystem.disableBlend();
		super.m_280276_(guiGraphics, x);
		RenderSystem.enableBlend();
		guiGraphics.m_280246_(r, g, b, 1);
	}

}
