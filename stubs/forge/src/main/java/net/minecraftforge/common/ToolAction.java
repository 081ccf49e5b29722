// Stand-in for Forge's ToolAction: something a tool can do.
package net.minecraftforge.common;

public record ToolAction(String name) {
}
