/*
 * Plays the NeoForge sword through text commands sent to a world from Main.newWorld. run makes the
 * world on its first call, checks that the sword item was registered, and joins the replies of its
 * commands. entity and id pick single entities out of those replies.
 */
package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import standin.neo.Main;

/**
 * Plays what the NeoForge sword does in the stand-in host, one case to a fresh world.
 */
class ForeverLoveSwordTest {
	private Function<String, String> game;

	private String run(String... commands) throws Exception {
		// The world lives in an instance field, and JUnit makes an instance per test by default.
		if (game == null) {
			game = Main.newWorld();
			assertTrue(game.apply("").contains("registered item forever_love_sword:forever_love_sword"));
		}
		StringBuilder out = new StringBuilder();
		for (String command : commands) {
			out.append(game.apply(command));
		}
		return out.toString();
	}

	private static String entity(String entities, String id) {
		// The trailing space keeps id 1 from matching 10; an absent id makes orElseThrow fail the
		// test.
		return Stream.of(entities.split("\n")).filter(l -> l.startsWith(id + " ")).findFirst().orElseThrow();
	}

	private static String id(String spawned) {
		// trim drops the reply's line end; the third space-separated word is taken as the id.
		return spawned.trim().split(" ")[2];
	}

	@Test
	void tooltipShowsTheRainbowNameAndInfinityDamage() throws Exception {
		run("give forever_love_sword");
		String tooltip = run("tooltip");
		assertTrue(tooltip.contains("§"));
		String[] lines = tooltip.replaceAll("§.", "").split("\n");
		assertEquals("永爱之刃", lines[0]);
		assertEquals("一直这样的继续下去，这种祈祷终会传到远方", lines[1]);
		assertEquals(" Infinity 攻击伤害", lines[lines.length - 1]);
		assertFalse(tooltip.contains("Attack Damage"));
	}

	@Test
	void carryingTheSwordRestoresTheHolderEveryTick() throws Exception {
		// Before any tick the hurt sticks. The first tick restores health and allows flight, and a
		// later tick puts the sword back after the inventory is emptied.
		assertTrue(run("give forever_love_sword", "hurt 5").contains("health 15.0 food 20 mayfly false"));
		assertTrue(run("tick", "status").contains("health 20.0 food 20 mayfly true"));
		assertTrue(run("give air", "status").contains("inventory []"));
		assertTrue(run("tick", "status").contains("inventory [forever_love_sword:forever_love_sword]"));
	}

	@Test
	void deathIsCancelledForTheHolder() throws Exception {
		String hurt = run("give forever_love_sword", "tick", "hurt 1000");
		assertTrue(hurt.contains("health 0.0 food"), hurt);
		assertTrue(run("tick", "status").contains("health 20.0 food"));
	}

	@Test
	void deathScreenIsRefusedForTheHolder() throws Exception {
		// Without the sword the death screen opens; only the holder's is refused, and other
		// screens still open.
		assertTrue(run("screen death").contains("opened DeathScreen"));
		assertTrue(run("give forever_love_sword", "tick", "screen death").contains("refused DeathScreen"));
		assertTrue(run("screen title").contains("opened TitleScreen"));
	}

	@Test
	void releaseKillsAllButSwordHoldersWithVisualLightning() throws Exception {
		String zombie = id(run("spawn zombie 10 64 10"));
		String pig = id(run("spawn pig -50 64 399"));
		String other = id(run("spawn player 5 64 5"));
		// The pig stays within 400 on each axis though it lies about 402 blocks from the origin in
		// a straight line, while this zombie's x of 401 is past 400.
		String far = id(run("spawn zombie 401 64 0"));
		String entities = run("give forever_love_sword", "use", "release", "entities");
		for (String killed : new String[] {zombie, pig, other}) {
			assertTrue(entity(entities, killed).contains("health 0.0 dead"), entities);
		}
		assertFalse(entity(entities, far).contains("dead"));
		assertFalse(entity(entities, "1").contains("dead"));
		// Three visual lightning bolts, as many as the entities killed.
		assertEquals(3, entities.split("lightning_bolt [^\n]* visual").length - 1);
	}

	@Test
	void attackKillsWithoutLightning() throws Exception {
		String zombie = id(run("spawn zombie 2 64 0"));
		String entities = run("give forever_love_sword", "attack " + zombie, "entities");
		assertTrue(entity(entities, zombie).contains("health 0.0 dead"));
		assertFalse(entities.contains("lightning_bolt"));
	}

	@Test
	void creativeTabShowsTheSwordWithItsIcon() throws Exception {
		assertTrue(run("tabs").contains("forever_love_sword:forever \"Forever Love Sword\" icon forever_love_sword:forever_love_sword: [forever_love_sword:forever_love_sword]"));
	}
}
