package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

/**
 * Runs with the coremod agent (surefire's -javaagent), so EventUtil's hooks are in place.
 */
class SwordTest {
    private static String run(Function<String, String> host, String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(host.apply(line));
        }
        return out.toString();
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void sneakingSwingAndReleaseSwitchGodModeWhichRefusesNonPlayersAndSkipsRenderingAndPoses() {
        Function<String, String> host = GameLoader.start();
        String before = run(host, "spawn zombie 3 64 3", "give forever_love_sword", "render");
        assertTrue(before.contains("drawn: entity zombie #3"));
        assertTrue(before.contains("drawn: item forever_love_sword:forever_love_sword at 347,469 scale 16.0"));

        String on = run(host, "sneak on", "swing", "status", "spawn pig 1 64 1", "spawn player 2 64 2", "render");
        assertTrue(on.contains("chat: GodMode：true"));
        assertTrue(on.contains("font ForeverFont") && on.contains("isGoaMode=true"));
        assertTrue(on.contains("spawn of pig #5 refused") && on.contains("spawned player #6"));
        assertFalse(on.contains("drawn: entity"));
        assertTrue(on.contains("drawn: item forever_love_sword:forever_love_sword at 0,0 scale 1.0"));

        String off = run(host, "use", "release", "status");
        assertEquals(1, count(off, "chat: GodMode：false"));
        assertTrue(off.contains("font Font") && off.contains("isGoaMode=false"));
    }

    @Test
    void releaseSweeps200BlocksAndTheSweptKindReadsZeroAndIsRefused() {
        Function<String, String> host = GameLoader.start();
        run(host, "spawn zombie 150 64 0", "spawn zombie 250 64 0", "give forever_love_sword", "use", "release");
        String after = run(host, "spawn zombie 1 64 1", "entities");
        assertEquals(2, count(after, "#3 zombie at -2000.0,-2000.0,-2000.0 health 0.0 removed DISCARDED"));
        assertEquals(2, count(after, "#5 zombie at 250.0,64.0,0.0 health 0.0 removed null"));
        assertTrue(after.contains("spawn of zombie #7 refused"));
        assertTrue(after.contains("#7 zombie at 1.0,64.0,1.0 health 0.0"));
    }

    @Test
    void attackKillsAndSpawnsTenRoundsOfBothLightnings() {
        Function<String, String> host = GameLoader.start();
        String out = run(host, "spawn zombie 5 64 5", "give forever_love_sword", "attack 3", "entities");
        assertTrue(out.contains("server #3 zombie at 5.0,64.0,5.0 health 0.0 removed DISCARDED invisible listed false"));
        assertEquals(10, count(out, " rainbow_lighting at"));
        assertEquals(10, count(out, " rainbow_lighting2 at"));
    }

    @Test
    void theProtectedPlayerIsNotRemovedReadsTwentyAndOpensOnlyVanillaScreens() {
        Function<String, String> host = GameLoader.start();
        String out = run(host, "give forever_love_sword", "tick", "hurt 100", "screen title", "close", "give death", "use", "status");
        assertTrue(out.contains("hurt true, health 20.0"));
        assertTrue(out.contains("screen TitleScreen\nscreen TitleScreen\n"));
        assertTrue(out.contains("server player #1: health 20.0, removed null, listed true"));
    }

    @Test
    void theDeathItemsPlayerIsHeldOnForeverScreen() {
        Function<String, String> host = GameLoader.start();
        run(host, "give death", "use");
        assertTrue(host.apply("screen title").contains("screen ForeverScreen"));
    }
}
