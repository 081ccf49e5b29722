package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

/**
 * Runs with the agent (surefire's -javaagent), so EventUtil's getHealth and setHealth are in place.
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

    /** Sets the client player's health the plain way, through LivingEntity.m_21153_. */
    private static void setHealth(Function<String, String> host, float health) throws ReflectiveOperationException {
        ClassLoader game = host.getClass().getClassLoader();
        Class<?> minecraft = game.loadClass("net.minecraft.client.Minecraft");
        Object player = minecraft.getField("f_91074_").get(minecraft.getMethod("m_91087_").invoke(null));
        game.loadClass("net.minecraft.world.entity.LivingEntity").getMethod("m_21153_", float.class).invoke(player, health);
    }

    private static Object field(Object on, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = on.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(on);
    }

    @Test
    void tooltipShowsTheRainbowNameAndTwoLines() {
        String out = run(GameLoader.start(), "give forever_love_sword", "tooltip");
        assertTrue(out.contains("tooltip: §"));
        assertTrue(out.replaceAll("§.", "").contains("tooltip: 永爱之刃\ntooltip: 愿此间星光，砸死你\ntooltip: 宇宙星星点点，均砸在你的头上\n"));
    }

    @Test
    void useStrikesAndKillsEveryNonPlayerWithin50Blocks() {
        String out = run(GameLoader.start(), "spawn zombie 5 64 5", "spawn pig 30 64 -20", "spawn zombie 80 64 0", "spawn player 9 64 9",
                "give forever_love_sword", "tick", "use", "entities");
        assertEquals(4, count(out, "at -9999.0,-9999.0,-9999.0 health 0.0 removed DISCARDED"));
        assertTrue(out.contains("server #7 zombie at 80.0,64.0,0.0 health 20.0 removed null"));
        assertTrue(out.contains("server #9 player at 9.0,64.0,9.0 health 20.0 removed null"));
        assertEquals(2, count(out, "lightning_bolt"));
        assertTrue(out.contains("server #11 lightning_bolt at 5.5,64.0,5.5 removed null visual"));
        assertTrue(out.contains("server #12 lightning_bolt at 30.5,64.0,-19.5 removed null visual"));
    }

    @Test
    void attackKillsTheTarget() {
        String out = run(GameLoader.start(), "spawn zombie 3 64 3", "give forever_love_sword", "attack 3", "entities");
        assertEquals(2, count(out, "#3 zombie at -9999.0,-9999.0,-9999.0 health 0.0 removed DISCARDED"));
    }

    @Test
    void carryingItPinsHealthCancelsHurtGivesItBackAndClosesTheDeathScreen() throws ReflectiveOperationException {
        Function<String, String> host = GameLoader.start();
        assertTrue(run(host, "give forever_love_sword", "tick", "screen death", "hurt 100").contains("screen DeathScreen\nhurt false, health 20.0"));
        Object serverPlayer = field(host, "serverPlayer");
        serverPlayer.getClass().getMethod("m_9240_").invoke(serverPlayer);
        Object mc = host.getClass().getClassLoader().loadClass("net.minecraft.client.Minecraft").getMethod("m_91087_").invoke(null);
        assertEquals("DeathScreen", field(mc, "f_91080_").getClass().getSimpleName());
        String out = run(host, "give death", "tick", "status");
        assertTrue(out.contains("server player #1: health 20.0, removed null, listed true, inventory Inventory [0:forever_love_sword:forever_love_sword]"));
        assertTrue(out.contains("screen none"));
        setHealth(host, 5);
        assertTrue(host.apply("status").contains("client player #1: health 20.0"));
    }

    @Test
    void carryingTheDeathItemKillsAndLocksTheScreenOnForeverScreen() throws ReflectiveOperationException {
        Function<String, String> host = GameLoader.start();
        assertTrue(run(host, "give death", "screen title", "tick", "close").endsWith("screen ForeverScreen\n"));
        setHealth(host, 5);
        String status = host.apply("status");
        assertTrue(status.contains("client player #1: health 0.0, removed KILLED") && status.contains("screen ForeverScreen"));
        String frame = host.apply("render");
        assertEquals(2, count(frame, "drawn: gradient at 0,0 to 854,480 colour 60500000 to A0803030"));
        assertEquals(2, count(frame, "widgets.png at 327,192 size 200x20\ndrawn: text \"deathScreen.respawn\""));
        assertEquals(2, count(frame, "widgets.png at 327,216 size 200x20\ndrawn: text \"deathScreen.titleScreen\""));
        assertEquals(2, count(frame, "text \"deathScreen.title\" colour FFFFFF at 324,60 scale 2.0"));
    }
}
