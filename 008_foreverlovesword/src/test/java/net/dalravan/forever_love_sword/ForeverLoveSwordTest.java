/*
 * Runs the Forge sword build in hosts from GameLoader. run starts a new host on each call, sends
 * its lines and joins the replies, and count tallies regex matches in them. The cases cover the
 * rainbow tooltip, the release sweep and its lightning, holder protection, the death item, tab
 * order and the lightning renderers.
 */
package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

class ForeverLoveSwordTest {
    private static String run(String... lines) {
        Function<String, String> host = GameLoader.start();
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(host.apply(line));
        }
        return out.toString();
    }

    private static int count(String text, String regex) {
        // Unlike SwordTest.count this takes a regex, and matches are counted without overlap.
        Matcher matcher = Pattern.compile(regex).matcher(text);
        int n = 0;
        while (matcher.find()) {
            n++;
        }
        return n;
    }

    @Test
    void swordNameAndTooltipAreRainbowText() {
        String out = run("give forever_love_sword", "tooltip");
        assertTrue(out.contains("tooltip: §"));
        String plain = out.replaceAll("§.", "");
        assertTrue(plain.contains("tooltip: 永爱之刃\n") && plain.contains("tooltip: Take me where your monsters hide\n"), plain);
    }

    @Test
    void releaseSweepsNonPlayersWithin200ThenStrikes30RoundsOfBothLightningsOnTheServer() {
        String out = run("spawn zombie 5 64 5", "spawn pig 150 64 0", "spawn zombie 300 64 0", "give forever_love_sword",
                "use", "release", "use", "release", "entities");
        // Each entity shows once per side. The zombie at 5 and the pig at 150 make 4 swept lines,
        // while the zombie at 300 and the holder each make 2 unchanged ones.
        assertEquals(4, count(out, "(zombie|pig) at -2000.0,-2000.0,-2000.0 health 0.0 removed DISCARDED invisible"), out);
        assertEquals(2, count(out, "zombie at 300.0,64.0,0.0 health 20.0 removed null"));
        assertEquals(2, count(out, "player at 0.0,64.0,0.0 health 20.0 removed null"));
        // The second release leaves the first one's lightning where it struck.
        assertEquals(60, count(out, "server #\\d+ rainbow_lighting at -?\\d"));
        // Two releases give 60 of each kind, 30 per release.
        assertEquals(60, count(out, "server #\\d+ rainbow_lighting2 at -?\\d"));
        // Alternation binds loosest, so this counts lines with client #n rainbow or with lighting
        // or lighting2 at -2000; none may appear.
        assertEquals(0, count(out, "client #\\d+ rainbow|lighting2? at -2000"));
    }

    @Test
    void carryingTheSwordProtectsTheHolderOnEveryTick() {
        String out = run("give forever_love_sword", "hurt 5", "tick", "hurt 100", "screen death", "tick", "status",
                "give death", "tick", "status");
        // Before the first tick a hit of 5 lands. After it, the hit of 100 is refused and health
        // stays 20, and the next tick closes the death screen.
        assertTrue(out.contains("hurt true, health 15.0\n") && out.contains("hurt false, health 20.0\n"), out);
        assertTrue(out.contains("server player #1: health 20.0, removed null") && out.contains("screen none,"));
        // The death item kills the holder in the inventory tick; the player tick's end puts health back.
        assertTrue(out.contains("server player #1: health 20.0, removed KILLED") && out.contains("screen ForeverScreen,"), out);
    }

    @Test
    void carryingTheDeathItemKillsTheHolder() {
        String out = run("give death", "tick", "status");
        // Without the sword the killed holder stays dead and unlisted behind ForeverScreen.
        assertTrue(out.contains("server player #1: health 0.0, removed KILLED, listed false") && out.contains("screen ForeverScreen,"), out);
    }

    @Test
    void bothItemsGoIntoTheVanillaCombatTabInOrder() {
        assertTrue(run("tabs").contains("tab minecraft:combat: forever_love_sword:forever_love_sword, forever_love_sword:death\n"));
    }

    @Test
    void bothLightningTypesGetTheirRenderersAtStart() {
        assertTrue(run("").contains("renderers: rainbow_lighting -> RainbowLightingRenderer, rainbow_lighting2 -> RainbowLightingRenderer2\n"));
    }
}
