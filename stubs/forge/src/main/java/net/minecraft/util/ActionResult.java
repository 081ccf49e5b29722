// Stand-in for Minecraft 1.15's ActionResult: what a use of an item leaves in the hand.
package net.minecraft.util;

public record ActionResult<T>(T result) {
}
