// Stand-in for Minecraft 1.15's ITooltipFlag: how detailed a tooltip is asked for.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
