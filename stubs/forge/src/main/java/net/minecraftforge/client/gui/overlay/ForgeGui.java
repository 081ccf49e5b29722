// Stand-in for Forge's ForgeGui: the HUD drawn as Forge's overlays, the player's health and the
// experience bar among them.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class ForgeGui extends Gui {
    public int leftHeight;

    public ForgeGui(Minecraft minecraft) {
        super(minecraft);
    }

    /**
     * Only health and the experience bar are drawn, while Forge draws every registered overlay.
     */
    @Override
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        f_92989_++;
        leftHeight = 39;
        renderHealth(f_92986_.m_91268_().m_85445_(), f_92986_.m_91268_().m_85446_(), graphics);
        renderExperience(f_92986_.m_91268_().m_85445_() / 2 - 91, graphics);
    }

    public void renderHealth(int width, int height, GuiGraphics graphics) {
        if (f_92986_.m_91288_() instanceof Player player) {
            m_168688_(graphics, player, width / 2 - 91, height - leftHeight, 10, -1, player.m_21233_(), Mth.m_14167_(player.m_21223_()), f_92974_, 0, false);
        }
    }

    protected void renderExperience(int x, GuiGraphics graphics) {
        m_280276_(graphics, x);
    }
}
