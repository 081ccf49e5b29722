/*
 * Checks the death item and the forever command in the text-driven host. Each test builds a host
 * through SwordTest.start with its opening script, then asserts on the host's status, render and
 * entity reports.
 */
package net.dalravan.forever_love_sword;

import static net.dalravan.forever_love_sword.SwordTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

class DeathTest {
    @Test
    void usingTheDeathItemKillsThePlayerAndLocksTheScreen() {
        Function<String, String> host = start("give death", "use");
        String status = host.apply("status");
        assertTrue(status.contains("client player #1: health 0.0, removed KILLED"));
        assertTrue(status.contains("screen ForeverScreen, font Font, event bus DeathEventBus"));
        assertTrue(status.contains("DeathItem.isDead=true, DeathItem.isDeadExit=true"));
        // Neither closing the screen nor switching to the title screen removes the death imitation
        // for long: after one tick ForeverScreen is current again.
        assertTrue(host.apply("close").contains("screen ForeverScreen"));
        assertTrue(host.apply("screen title").contains("screen TitleScreen"));
        host.apply("tick");
        assertTrue(host.apply("status").contains("screen ForeverScreen"));
        String frame = host.apply("render");
        // Two frames must draw the same number of button images, so buttons are not added again on
        // each render.
        assertEquals(SwordTest.count(frame, "widgets.png"), SwordTest.count(host.apply("render"), "widgets.png"));
        // The window is 854x480. Each 200-wide button sits at x 327 = (854 - 200) / 2, and its y
        // values 192 and 216 match 480 / 4 + 72 and + 96.
        assertTrue(frame.contains("drawn: gradient at 0,0 to 854,480"));
        assertTrue(frame.contains("widgets.png at 327,192 size 200x20\ndrawn: text \"deathScreen.respawn\""));
        assertTrue(frame.contains("widgets.png at 327,216 size 200x20\ndrawn: text \"deathScreen.titleScreen\""));
        assertTrue(SwordTest.plain(frame).contains("\"你死了！\" colour FFFFFF at 426,60 scale 2.0"));
    }

    @Test
    void carryingTheDeathItemKillsTheHolderOnTheNextTick() {
        // The death item acts from the inventory, so one tick without using it is enough.
        assertTrue(start("give death", "tick").apply("status").contains("server player #1: health 0.0, removed KILLED"));
    }

    @Test
    void foreverCommandsNeedAnOperatorAndKillAroundTheSourcesPlayerOrThatPlayer() {
        Function<String, String> host = start("spawn pig 3 64 3", "op off");
        // Without operator rights both subcommands answer with an error, and the pig stays
        // untouched until op is turned on.
        assertTrue(host.apply("command forever killEntity").startsWith("error: "));
        assertTrue(host.apply("command forever killPlayer").startsWith("error: "));
        host.apply("op on");
        assertTrue(host.apply("command forever killEntity").contains("feedback: 已清除实体！"));
        assertTrue(host.apply("entities").contains("server #3 pig at -2000.0,-2000.0,-2000.0 health 0.0 removed DISCARDED"));
        host.apply("command forever killPlayer");
        assertTrue(host.apply("status").contains("server player #1: health 0.0, removed KILLED"));
    }
}
