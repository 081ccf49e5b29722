package net.dalravan.forever_love_sword;

import static net.dalravan.forever_love_sword.SwordTest.start;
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
        assertFalse(host.apply("render").contains("drawn: image"));
    }

    @Test
    void whileDeadEveryFillRepaintsTheDeathScreen() {
        String frame = start("give death", "use").apply("render");
        assertTrue(frame.contains("drawn: vertex 0,0 colour FF"));
        assertTrue(frame.contains("drawn: vertex 854,480 colour FF"));
    }

    @Test
    void theSwordIsUsedWithTheAddedUseAnimation() {
        assertTrue(start("give forever_love_sword").apply("use").contains("using, animation forever_love_sword:BLOCK"));
    }

    @Test
    void theWindowTitleShowsTheHealthThroughGlfw() {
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
        java.lang.reflect.Method bind = textures.getClass().getMethod("m_174784_", image.getClass());
        bind.invoke(textures, image);
        assertTrue(host.apply("render").contains("drawn: texture forever_love_sword:textures/071.png\n"));
        host.apply("sneak on");
        host.apply("swing");
        bind.invoke(textures, image);
        assertFalse(host.apply("render").contains("drawn: texture"));
    }
}
