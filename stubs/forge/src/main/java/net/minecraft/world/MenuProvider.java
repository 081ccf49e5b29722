// Stand-in for Minecraft's MenuProvider: what a player asks to open a menu with.
package net.minecraft.world;

public interface MenuProvider {
}
