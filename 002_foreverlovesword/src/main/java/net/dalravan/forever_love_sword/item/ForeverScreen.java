/*
 * Draws a client-side screen styled as a death screen. It covers the captured window size with a
 * gradient, adds two buttons whose handlers do nothing, and draws the title at double scale. Both
 * boolean overrides answer false. On each m_96624_ call, a new ForeverScreen replaces whatever
 * else holds the current-screen slot.
 */
package net.dalravan.forever_love_sword.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class ForeverScreen extends Screen {
    private final Font font;
    private final Minecraft mc = Minecraft.m_91087_();
    /**
     * width and height are read from mc.m_91268_() once at construction, so later changes to the
     * window are not picked up.
     */
    private final int width;
    private final int height;

    //死亡界面
    public ForeverScreen() {
        super(new TranslatableComponent("deathScreen.title"));
        this.font = mc.f_91062_;
        width = mc.m_91268_().m_85445_();
        height = mc.m_91268_().m_85446_();
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public void m_6305_(@NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        m_93179_(poseStack, 0, 0, width, height, 1615855616, -1602211792);
        //重生按钮，此处无用
        this.m_142416_(
                new Button(width / 2 - 100, height / 4 + 72, 200, 20, new TranslatableComponent("deathScreen.respawn"), (pButton) -> {
                }));
        //标题画面按钮，此处无用
        this.m_142416_(
                new Button(width / 2 - 100, height / 4 + 96, 200, 20, new TranslatableComponent("deathScreen.titleScreen"), (pButton) -> {
                }));

        poseStack.m_85836_();
        poseStack.m_85841_(2, 2, 2);
        // Inside the m_85836_/m_85849_ pair the pose is scaled by 2, so an x of width/2/2 lands at
        // half the window width; a width of 480 gives 120, which is drawn at 240.
        m_93215_(poseStack, font, this.f_96539_, width / 2 / 2, 30, 16777215);
        poseStack.m_85849_();

        m_93208_(poseStack, font, "", width / 2, 100, 16777215);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_96624_() {
        super.m_96624_();
        // The null slot also fails the instanceof test, so closing this screen or opening any
        // other one puts a fresh ForeverScreen back on the next call.
        if (!(mc.f_91080_ instanceof ForeverScreen)) {
            mc.f_91080_ = new ForeverScreen();
        }
    }
}
