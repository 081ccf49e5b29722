/*
 * Checks the hooks that God mode, the death state and the sword's protection place on the game,
 * partly through reflection on host and game objects. God mode is switched on by sneaking and
 * swinging with the sword. The reflective tests call level methods directly, past the host's
 * commands, to show what the hooks let through.
 */
package net.dalravan.forever_love_sword;

import static net.dalravan.forever_love_sword.SwordTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

class MixinTest {
    @Test
    void godModeRefusesEverySpawnAndSkipsTheHud() {
        Function<String, String> host = start("give forever_love_sword");
        assertTrue(host.apply("render").contains("drawn: image minecraft:textures/gui/icons.png"));
        host.apply("sneak on");
        host.apply("swing");
        assertTrue(host.apply("spawn pig 3 64 3").contains("spawn of pig #3 refused"));
        // A refused spawn is still in the host's report, with full health and no removal reason,
        // but is not listed in a level; with God mode on, a render draws no images, where before
        // it drew the HUD icons.
        assertTrue(host.apply("entities").contains("server #3 pig at 3.0,64.0,3.0 health 20.0 removed null listed false"));
        assertFalse(host.apply("render").contains("drawn: image"));
    }

    /** A private field of the host, or a public one of a game object. */
    static Object field(Object on, String name) throws ReflectiveOperationException {
        // The host is read through its own declared fields, private ones included; game objects go
        // through getField, which sees public fields including inherited ones.
        java.lang.reflect.Field field = on instanceof Function ? on.getClass().getDeclaredField(name) : on.getClass().getField(name);
        field.setAccessible(true);
        return field.get(on);
    }

    static Object call(Object on, String name, Object... args) throws ReflectiveOperationException {
        // Takes the first public method, inherited ones included, whose name and argument count
        // match. Argument types are not compared, so overloads of equal arity are not told apart.
        for (java.lang.reflect.Method method : on.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(on, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    @Test
    void killedKindsAreNeitherAddedToALevelNorTicked() throws ReflectiveOperationException {
        Function<String, String> host = start("spawn zombie 5 64 5", "give forever_love_sword", "use", "release");
        assertTrue(host.apply("spawn zombie 6 64 6").contains("spawn of zombie #5 refused"));
        // Index 4 of the host's known list is taken as the zombie. f_20916_ is set to 5 and must
        // still be 5 after the server level's m_8647_ runs on it.
        Object zombie = ((java.util.List<?>) field(host, "known")).get(4);
        zombie.getClass().getField("f_20916_").set(zombie, 5);
        call(field(host, "serverLevel"), "m_8647_", zombie);
        assertEquals(5, field(zombie, "f_20916_"));
        Object level = field(host, "clientLevel");
        // A fresh entity of the same TYPE, given id 9 and passed to the client level's m_104627_,
        // must make m_156914_ on the level's f_171630_ answer false.
        Object copy = call(field(zombie, "TYPE"), "m_20615_", level);
        call(copy, "m_20234_", 9);
        call(level, "m_104627_", 9, copy);
        assertEquals(false, call(field(level, "f_171630_"), "m_156914_", copy));
    }

    @Test
    void theProtectedPlayerStaysInBothLevelsAndEachServerTickRestoresTheServersPlayer() throws ReflectiveOperationException {
        Function<String, String> host = start("spawn zombie 5 64 5", "give forever_love_sword", "tick");
        Object serverPlayer = field(host, "serverPlayer");
        // RemovalReason is loaded through the host's class loader so that KILLED comes from the
        // same enum class the game code uses.
        Class<?> reasons = host.getClass().getClassLoader().loadClass("net.minecraft.world.entity.Entity$RemovalReason");
        Object killed = reasons.getField("KILLED").get(null);
        call(field(host, "serverLevel"), "m_143261_", serverPlayer, killed);
        call(field(host, "clientLevel"), "m_171642_", 1, killed);
        call(field(host, "clientLevel"), "m_171642_", 3, killed);
        call(serverPlayer, "m_21153_", 1f);
        // After the KILLED removals and a drop to 1 health, one server tick must leave both
        // players at health 20, unremoved and listed. Meanwhile the zombie stays removed on the
        // client.
        call(field(host, "serverLevel"), "m_8793_", (java.util.function.BooleanSupplier) () -> true);
        String status = host.apply("status") + host.apply("entities");
        assertTrue(status.contains("client player #1: health 20.0, removed null, listed true"));
        assertTrue(status.contains("server player #1: health 20.0, removed null, listed true"));
        assertTrue(status.contains("client #3 zombie at 5.0,64.0,5.0 health 20.0 removed KILLED"));
        // A CHANGED_DIMENSION removal still goes through for the protected player.
        call(field(host, "serverLevel"), "m_143261_", serverPlayer, reasons.getField("CHANGED_DIMENSION").get(null));
        assertTrue(host.apply("status").contains("server player #1: health 20.0, removed CHANGED_DIMENSION"));
    }

    @Test
    void whileDeadEveryFillRepaintsTheDeathScreen() {
        String frame = start("give death", "use").apply("render");
        // Vertices at 0,0 and 854,480 show that the fill covers the whole window.
        assertTrue(frame.contains("drawn: vertex 0,0 colour FF"));
        assertTrue(frame.contains("drawn: vertex 854,480 colour FF"));
    }

    @Test
    void theSwordIsUsedWithTheAddedUseAnimation() {
        // The reported animation is the added constant that ForeverUtils.getUseAnim looks for.
        assertTrue(start("give forever_love_sword").apply("use").contains("using, animation forever_love_sword:BLOCK"));
    }

    @Test
    void theWindowTitleShowsTheHealthThroughGlfw() {
        // Skipped without a DISPLAY; (?s) lets the pattern span the whole status, and the title
        // line must end right after health 20.0.
        assumeTrue(System.getenv("DISPLAY") != null, "needs a display, e.g. xvfb-run");
        assertTrue(start().apply("status").matches("(?s).*window title: Minecraft -?\\d+ 当前生命值：20\\.0\n.*"));
    }

    @Test
    void godModeSkipsTextureBinding() throws ReflectiveOperationException {
        Function<String, String> host = start("give forever_love_sword");
        ClassLoader game = host.getClass().getClassLoader();
        Object mc = game.loadClass("net.minecraft.client.Minecraft").getMethod("m_91087_").invoke(null);
        Object textures = mc.getClass().getMethod("m_91097_").invoke(mc);
        Object image = game.loadClass("net.minecraft.resources.ResourceLocation").getConstructors()[0].newInstance("forever_love_sword", "textures/071.png");
        // bind is found once by its exact parameter type and is called both before and after God
        // mode, so the two renders see the same request.
        java.lang.reflect.Method bind = textures.getClass().getMethod("m_174784_", image.getClass());
        bind.invoke(textures, image);
        assertTrue(host.apply("render").contains("drawn: texture forever_love_sword:textures/071.png\n"));
        host.apply("sneak on");
        host.apply("swing");
        bind.invoke(textures, image);
        assertFalse(host.apply("render").contains("drawn: texture"));
    }
}
