package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

class SwordTest {
    static Function<String, String> start(String... lines) {
        Function<String, String> host = GameLoader.start();
        host.apply("");
        for (String line : lines) {
            host.apply(line);
        }
        return host;
    }

    static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    /**
     * Calls a public method by name in the game's loader: on a Class for a static one.
     */
    static Object call(Object on, String name, Object... args) throws ReflectiveOperationException {
        for (Method method : (on instanceof Class<?> type ? type : on.getClass()).getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(on instanceof Class ? null : on, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    static long threads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("ForeverThread") && t.isAlive()).count();
    }

    /**
     * The entities, asked for every 100 ms until they are as wanted or 4 s have passed.
     */
    static String awaitEntities(Function<String, String> host, Predicate<String> wanted) throws InterruptedException {
        String entities = host.apply("entities");
        for (int i = 0; i < 40 && !wanted.test(entities); i++) {
            Thread.sleep(100);
            entities = host.apply("entities");
        }
        return entities;
    }

    @Test
    void tooltipIsTheRainbowNameAndThirteenLinesInForeverFont() {
        String tooltip = start("give forever_love_sword").apply("tooltip").replaceAll("§.", "");
        assertTrue(tooltip.startsWith("tooltip:       【 ' ————永爱之刃———— ' 】\ntooltip: 坠落撼动我的整个世界\n"));
        assertEquals(16, count(tooltip, "tooltip: "));
        assertTrue(tooltip.contains("tooltip font: ForeverFont"));
    }

    @Test
    void attackKillsTheLivingTarget() {
        String entities = start("spawn zombie 5 64 5", "give forever_love_sword", "attack 3").apply("entities");
        assertEquals(2, count(entities, "#3 zombie at 5.0,64.0,5.0 health 0.0 removed DISCARDED"));
    }

    @Test
    void releaseAndSwingKillEveryLivingNonPlayerAndRestartTheOneThread() throws InterruptedException {
        Function<String, String> host = start("spawn zombie 5 64 5", "spawn pig 250 64 0", "spawn player 3 64 3", "give forever_love_sword", "use", "release");
        assertEquals(4, count(host.apply("entities"), "health 0.0 removed DISCARDED"));
        assertTrue(host.apply("status").contains("flags: ForeverLoveSwordItem.isAttack=true, ForeverThread.isStart=true"));
        assertEquals(1, threads());
        // The killed kinds are listed, players never.
        assertTrue(host.apply("spawn zombie 9 64 9").contains("refused"));
        assertTrue(host.apply("spawn player 4 64 4").startsWith("spawned player"));
        String swung = host.apply("swing") + host.apply("entities");
        assertEquals(4, count(swung, "health 0.0 removed DISCARDED"));
        assertTrue(swung.contains("player at 3.0,64.0,3.0 health 20.0 removed null"));
        assertEquals(1, threads());
        // The thread sweeps again each second, from the local player and the server's: both copies of a later kind.
        host.apply("spawn wither 20 64 20");
        String later = awaitEntities(host, e -> count(e, "wither at 20.0,64.0,20.0 health 0.0") >= 2);
        assertEquals(2, count(later, "wither at 20.0,64.0,20.0 health 0.0"));
    }

    @Test
    void withoutAnIntegratedServerTheThreadStillSweepsTheClient() throws ReflectiveOperationException, InterruptedException {
        Function<String, String> host = start("give forever_love_sword", "use", "release");
        Object mc = call(host.getClass().getClassLoader().loadClass("net.minecraft.client.Minecraft"), "m_91087_");
        mc.getClass().getField("f_91007_").set(mc, null);
        host.apply("spawn wither 20 64 20");
        String later = awaitEntities(host, e -> e.contains("client #3 wither at 20.0,64.0,20.0 health 0.0"));
        assertTrue(later.contains("client #3 wither at 20.0,64.0,20.0 health 0.0"));
    }

    @Test
    void theHolderIsProtectedEachInventoryTick() {
        Function<String, String> host = start("give forever_love_sword", "tick");
        assertTrue(host.apply("hurt 100").contains("hurt false, health 0.0"));
        host.apply("tick");
        assertTrue(host.apply("status").contains("server player #1: health 20.0, removed null"));
    }
}
