/*
 * Appends one extra UseAnim constant, forever_love_sword:BLOCK, by rebuilding the enum's $VALUES
 * array when the class initializes.
 */
package net.dalravan.forever_love_sword.mixin;

import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.world.item.UseAnim;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = UseAnim.class, priority = Integer.MAX_VALUE)
public abstract class MixinUseAnim {

    /**
     * Mixin supplies the real constructor call in place of this throw.
     */
    @Invoker(value = "<init>")
    private static UseAnim useAnim$invokeInit(String name, int id) {
        throw new RuntimeException();
    }

    /**
     * The new ordinal is one past the last one; after constants ending at ordinal 4 it gets 5, its
     * index in the rebuilt array.
     */
    @Mutable
    @Final
    private static UseAnim[] $VALUES = Stream.concat(Arrays.stream(MixinUseAnim.$VALUES), Stream.of(
            useAnim$invokeInit("forever_love_sword:BLOCK", MixinUseAnim.$VALUES[MixinUseAnim.$VALUES.length - 1].ordinal() + 1))).toArray(UseAnim[]::new);
}
