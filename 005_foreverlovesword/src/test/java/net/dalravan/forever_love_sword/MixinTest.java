package net.dalravan.forever_love_sword;

import static net.dalravan.forever_love_sword.SwordTest.start;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
}
