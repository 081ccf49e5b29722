/*
 * Holds the shared start helper and the sword's main checks. start boots a host through
 * GameLoader, sends an empty line and then each script line, and returns the host for later
 * commands. DeathTest and MixinTest reuse count and plain.
 */
package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

class SwordTest {
    static Function<String, String> start(String... lines) {
        Function<String, String> host = GameLoader.start();
        // Replies to these lines are dropped; tests query reports afterwards.
        host.apply("");
        for (String line : lines) {
            host.apply(line);
        }
        return host;
    }

    static int count(String text, String part) {
        // The -1 limit keeps trailing empty pieces, so pieces minus one counts every literal
        // match: "a,b," split on "," gives 3 pieces, so 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    static String plain(String text) {
        // Drops each § with the character after it, the code RainbowText puts before every
        // character.
        return text.replaceAll("§.", "");
    }

    @Test
    void useThenReleaseKillsTheZombiesInReachAndSparesThePlayer() {
        Function<String, String> host = start("spawn zombie 5 64 5", "spawn zombie 20 64 -30", "give forever_love_sword", "use", "release");
        // Each entity is reported once for the server and once for the client, so the two zombies,
        // the one at 20,64,-30 included, make 4 lines.
        assertEquals(4, count(host.apply("entities"), "zombie at -2000.0,-2000.0,-2000.0 health 0.0 removed DISCARDED"));
        assertTrue(host.apply("status").contains("server player #1: health 20.0, removed null, listed true"));
        // Once the sweep has run, later spawns are refused.
        assertTrue(host.apply("spawn zombie 6 64 6").contains("refused"));
    }

    @Test
    void tooltipShowsTheRainbowNameTheLinesAndInfiniteDamage() {
        String tooltip = plain(start("give forever_love_sword").apply("tooltip"));
        assertTrue(tooltip.startsWith("tooltip: 永爱の刃\ntooltip: Shift+左键开启God模式 Shift+右键关闭\ntooltip: 开启God模式后长按Shift进入真神模式"));
        assertEquals(17, count(tooltip, "tooltip: "));
        assertTrue(tooltip.contains("tooltip:  Infinity attribute.name.generic.attack_damage"));
        assertTrue(tooltip.contains("tooltip font: ForeverFont"));
    }

    @Test
    void attackKillsTheTargetAndSpawnsTenRoundsOfBothLightningsAroundItOnTheServer() {
        String entities = start("give forever_love_sword", "spawn zombie 3 64 3", "attack 3").apply("entities");
        assertEquals(2, count(entities, "zombie at 3.0,64.0,3.0 health 0.0 removed DISCARDED"));
        // Leaving out the player #1 and zombie #3 lines, 20 server entities remain. Subtracting 10
        // must leave 10, and all 10 rainbow_lighting2 lines are server ones.
        assertEquals(10, count(entities, "server #") - count(entities, "server #1 ") - count(entities, "server #3 ") - 10);
        assertEquals(10, count(entities, "rainbow_lighting2 "));
        assertEquals(20, strikesAround(entities, 3, 3));
    }

    /** Counts the lightnings whose block lies within 5 blocks of x, z on both axes. */
    static int strikesAround(String entities, int x, int z) {
        Matcher at = Pattern.compile("rainbow_lighting2? at (\\S+),\\S+,(\\S+) ").matcher(entities);
        int near = 0;
        while (at.find()) {
            // Coordinates are floored to blocks: x 7.9 gives 7, within 5 of 3, while 9.0 gives 6
            // and is left out.
            if (Math.abs(Math.floor(Double.parseDouble(at.group(1))) - x) <= 5 && Math.abs(Math.floor(Double.parseDouble(at.group(2))) - z) <= 5) {
                near++;
            }
        }
        return near;
    }

    @Test
    void sneakingSwingAndReleaseSwitchGodModeAndTheFont() {
        Function<String, String> host = start("give forever_love_sword", "sneak on");
        // Sneak plus swing turns God mode on and switches the font. Use then release, with sneak
        // still on, turns both back.
        assertTrue(host.apply("swing").contains("chat: GodMode：true"));
        assertTrue(host.apply("status").contains("font ForeverFont"));
        host.apply("use");
        assertTrue(host.apply("release").contains("chat: GodMode：false"));
        assertTrue(host.apply("status").contains("font Font,"));
    }

    @Test
    void minesEveryBlockAtInfiniteSpeed() {
        Function<String, String> host = start("give forever_love_sword");
        for (String block : new String[] {"stone", "dirt", "oak_log", "hay_block", "obsidian"}) {
            // Every listed block, obsidian included, must report infinite speed and both drop
            // flags true.
            assertEquals("mined " + block + ": speed Infinity, drops true, true\n", host.apply("mine " + block));
        }
    }

    @Test
    void carryingTheSwordProtectsTheHolder() {
        Function<String, String> host = start("give forever_love_sword", "tick");
        // The hit still takes health to 0. The next tick restores 20 health and closes the death
        // screen.
        assertTrue(host.apply("hurt 50").contains("health 0.0"));
        host.apply("screen death");
        host.apply("tick");
        String status = host.apply("status");
        assertTrue(status.contains("server player #1: health 20.0"));
        assertTrue(status.contains("screen none"));
    }

    @Test
    void holdingShiftInGodModeEntersTrueGodMode() {
        // Sixty ticks of sneaking in God mode enter true God mode, where the given death item
        // stays out of the inventory, shown once per side. After release, pickups work again and
        // fill slots in order.
        Function<String, String> host = start("give forever_love_sword", "sneak on", "swing", "tick 60", "give death");
        String status = host.apply("status");
        assertTrue(status.contains("superGodMode=true"));
        assertEquals(2, count(status, "inventory ForeverInventory [0:forever_love_sword:forever_love_sword]"));
        host.apply("use");
        host.apply("release");
        assertTrue(host.apply("status").contains("superGodMode=false"));
        assertTrue(host.apply("pickup death").contains("picked up death: true, left 0"));
        host.apply("pickup death 5");
        assertTrue(host.apply("status").contains("inventory ForeverInventory [0:forever_love_sword:forever_love_sword, 1:forever_love_sword:death, 2:forever_love_sword:death]"));
    }

    @Test
    void aMobSwingingTheSwordIsNoPlayerToSweepFor() {
        assertEquals("swung\n", start("spawn zombie 3 64 3", "give forever_love_sword 3").apply("swing 3"));
    }
}
