package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

class SwordTest {
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void useThenReleaseKillsTheZombiesInReachAndSparesThePlayer() {
        Function<String, String> host = GameLoader.start();
        host.apply("spawn zombie 5 64 5");
        host.apply("spawn zombie 20 64 -30");
        host.apply("give forever_love_sword");
        host.apply("use");
        host.apply("release");
        assertEquals(4, count(host.apply("entities"), "zombie at -9999.0,-9999.0,-9999.0 health 0.0 removed DISCARDED"));
        assertTrue(host.apply("status").contains("server player #1: health 20.0, removed null, listed true"));
    }
}
