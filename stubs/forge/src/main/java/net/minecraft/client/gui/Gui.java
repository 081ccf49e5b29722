// Stand-in for Minecraft's Gui: the HUD, drawing the crosshair, hotbar, effects and the player's hearts.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public class Gui {
    protected static final ResourceLocation f_93098_ = new ResourceLocation("minecraft", "textures/gui/icons.png");
    protected final Minecraft f_92986_;
    protected final RandomSource f_92985_ = RandomSource.m_216327_();
    protected long f_92976_;
    protected int f_92989_;
    protected int f_92973_;
    protected int f_92974_;

    public Gui(Minecraft minecraft) {
        f_92986_ = minecraft;
    }

    public void m_280421_(GuiGraphics graphics, float partialTick) {
        f_92989_++;
        m_280130_(graphics);
        m_280518_(partialTick, graphics);
        m_280523_(graphics);
        m_280173_(graphics);
    }

    private void m_280130_(GuiGraphics graphics) {
        graphics.m_280163_(f_93098_, 854 / 2 - 7, 480 / 2 - 7, 0, 0, 15, 15, 256, 256);
    }

    private void m_280518_(float partialTick, GuiGraphics graphics) {
        if (f_92986_.m_91288_() instanceof Player player) {
            for (int i = 0; i < 9; i++) {
                graphics.m_280480_(player.m_150109_().m_8020_(i), 854 / 2 - 88 + i * 20, 480 - 19);
            }
        }
    }

    protected void m_280523_(GuiGraphics graphics) {
    }

    private void m_280173_(GuiGraphics graphics) {
        if (f_92986_.m_91288_() instanceof Player player) {
            int health = Mth.m_14167_(player.m_21223_());
            m_168688_(graphics, player, 854 / 2 - 91, 480 - 39, 10, -1, player.m_21233_(), health, f_92974_, 0, false);
        }
    }

    protected void m_168688_(GuiGraphics graphics, Player player, int x, int y, int rowHeight, int regen, float maxHealth, int health, int displayHealth, int absorb, boolean blink) {
        // Draws only full hearts (u 52) and half hearts (u 61) for the current health, ignoring
        // regen, absorption and blinking, whereas Minecraft first draws an empty container for
        // every heart of max health.
        for (int i = 0; i * 2 < health; i++) {
            graphics.m_280163_(f_93098_, x + i * 8, y, i * 2 + 1 < health ? 52 : 61, 0, 9, 9, 256, 256);
        }
    }

    public void m_280276_(GuiGraphics graphics, int x) {
        graphics.m_280163_(f_93098_, x, 480 - 29, 0, 64, 182, 5, 256, 256);
    }

    protected void m_93039_(GuiGraphics graphics, Font font, int y, int width, int colour) {
        graphics.m_280509_(-2, y - 2, width + 2, y + 10, colour);
    }
}
