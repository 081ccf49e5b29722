/*
 * Drives a game host through text commands. GameLoader.start returns a function that takes a
 * command line and returns the host's printed output, and each test checks that output after the
 * player is given the sword. Each test starts its own host through holdingTheSword, so no test
 * depends on another test's world.
 */
package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

class SwordTest {
    private static Function<String, String> holdingTheSword() {
        Function<String, String> host = GameLoader.start("standin.host.LegacyHost");
        host.apply("give forever_love_sword");
        return host;
    }

    @Test
    void tooltipShowsTheRainbowNameAndLinesWithTheGlint() {
        String tooltip = holdingTheSword().apply("tooltip");
        assertTrue(tooltip.startsWith("tooltip: §"), tooltip);
        // Removing every § together with the character after it strips the colour codes, leaving
        // the name and the two lore lines in order.
        assertTrue(tooltip.replaceAll("§.", "").startsWith("tooltip: 永爱之刃\ntooltip: 爱不分境界\ntooltip: 但是为什么呢...\n"), tooltip);
        assertTrue(tooltip.endsWith("glint true\n"), tooltip);
    }

    @Test
    void attackDamageIsInfiniteInTheMainHandOnly() {
        String tooltip = holdingTheSword().apply("tooltip");
        assertTrue(tooltip.contains("tooltip: When in mainhand: generic.attackDamage +Infinity, generic.attackSpeed -2.4\n"), tooltip);
        // The modifiers must show up under the main-hand heading only, with no off-hand heading
        // printed at all.
        assertFalse(tooltip.contains("offhand"), tooltip);
    }

    @Test
    void minesEveryHarvestLevelAtSpeed9999() {
        Function<String, String> host = holdingTheSword();
        for (String block : new String[] {"stone", "iron_ore", "diamond_ore", "obsidian"}) {
            // The four blocks run from stone up to obsidian, and every one must mine at 9999
            // speed, drop its item and leave the sword undamaged.
            assertTrue(host.apply("mine " + block).contains("): speed 9999.0, drops true, sword damage 0"), block);
        }
    }

    @Test
    void attackKillsTheTargetAndTakesItOutOfItsChunk() {
        Function<String, String> host = holdingTheSword();
        host.apply("spawn zombie 3 64 3");
        // Entity 1 is the player holding the sword, so the zombie spawned first is entity 2.
        host.apply("attack 2");
        // Straight after the hit, the zombie is dead and marked removed but still listed; after
        // one tick it leaves the list.
        assertTrue(host.apply("entities").contains("#2 ZombieEntity at 114514.0,114514.0,11514.0 health 0.0 deathTime 20 removed true invisible listed true in chunk false"));
        host.apply("tick");
        assertTrue(host.apply("entities").contains("removed true invisible listed false in chunk false"));
    }

    @Test
    void useKillsEveryLivingNonPlayerWithin250Blocks() {
        Function<String, String> host = holdingTheSword();
        // Ids 2 to 5 follow spawn order. This zombie is about 283 blocks away in a straight line,
        // yet it is expected to die while the one at x 300 lives, so the expected reach is 250 on
        // each axis, not a sphere. The player at 5,64,5 is inside that reach but is spared.
        host.apply("spawn zombie 200 64 -200");
        host.apply("spawn pig -5 64 5");
        host.apply("spawn player 5 64 5");
        host.apply("spawn zombie 300 64 0");
        host.apply("use");
        String entities = host.apply("entities");
        assertTrue(entities.contains("#2 ZombieEntity at 114514.0,114514.0,11514.0 health 0.0 deathTime 20 removed true"), entities);
        assertTrue(entities.contains("#3 PigEntity at 114514.0,114514.0,11514.0 health 0.0 deathTime 20 removed true"), entities);
        assertTrue(entities.contains("#1 PlayerEntity at 0.0,64.0,0.0 health 20.0 deathTime 0 removed false"), entities);
        assertTrue(entities.contains("#4 PlayerEntity at 5.0,64.0,5.0 health 20.0 deathTime 0 removed false"), entities);
        assertTrue(entities.contains("#5 ZombieEntity at 300.0,64.0,0.0 health 20.0 deathTime 0 removed false"), entities);
    }

    @Test
    void carryingTheSwordSetsHealthTo20EachTick() {
        Function<String, String> host = holdingTheSword();
        // Hurt 5 takes the starting 20 health to 15, and a single tick of carrying the sword must
        // bring it back to 20.
        assertTrue(host.apply("hurt 5").contains("health 15.0"));
        host.apply("tick");
        assertTrue(host.apply("status").contains("health 20.0"));
    }
}
