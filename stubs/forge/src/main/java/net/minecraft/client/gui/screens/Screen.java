// Stand-in for Minecraft's Screen: a titled screen drawing its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent implements Renderable {
    protected final Component f_96539_;
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public final List<Renderable> f_169369_ = new ArrayList<>();

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public Component m_96636_() {
        return f_96539_;
    }

    public boolean m_6913_() {
        return true;
    }

    public boolean m_7043_() {
        return true;
    }

    public void m_86600_() {
        m_96624_();
    }

    // 1.18's tick
    public void m_96624_() {
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : f_169369_) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    // 1.18's render, with a PoseStack
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_88315_(graphics(pose), mouseX, mouseY, partialTick);
    }

    protected void m_169413_() {
        f_169369_.clear();
    }

    protected <T extends Renderable> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    /**
     * Unlike Minecraft's init, this sets no font and fires no events; it only stores the sizes,
     * clears the widgets and calls the subclass init.
     */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_274333_() {
    }

    public void m_7861_() {
    }
}
