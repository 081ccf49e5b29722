// Stand-in for Forge's RenderTooltipEvent: a tooltip about to be drawn (Pre), and its colours (Color).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;
    private final GuiGraphics graphics;
    private final int x, y;
    private Font font;

    public RenderTooltipEvent(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font) {
        this.itemStack = itemStack;
        this.graphics = graphics;
        this.x = x;
        this.y = y;
        this.font = font;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public GuiGraphics getGraphics() {
        return graphics;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Font getFont() {
        return font;
    }

    /**
     * Forge's Pre can be cancelled and can move the tooltip with setX and setY, but here only the
     * font can be replaced.
     */
    public static class Pre extends RenderTooltipEvent {
        public Pre(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font) {
            super(itemStack, graphics, x, y, font);
        }

        public void setFont(Font font) {
            super.font = font;
        }
    }

    public static class Color extends RenderTooltipEvent {
        public int backgroundStart = 0xF0100010, backgroundEnd = 0xF0100010, borderStart = 0x505000FF, borderEnd = 0x5028007F;

        public Color(ItemStack itemStack, GuiGraphics graphics, int x, int y, Font font) {
            super(itemStack, graphics, x, y, font);
        }

        public void setBackgroundStart(int colour) {
            backgroundStart = colour;
        }

        public void setBackgroundEnd(int colour) {
            backgroundEnd = colour;
        }

        public void setBorderStart(int colour) {
            borderStart = colour;
        }

        public void setBorderEnd(int colour) {
            borderEnd = colour;
        }
    }
}
