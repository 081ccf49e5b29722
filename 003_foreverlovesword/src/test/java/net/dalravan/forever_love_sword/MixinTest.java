package net.dalravan.forever_love_sword;

import static net.dalravan.forever_love_sword.SwordTest.call;
import static net.dalravan.forever_love_sword.SwordTest.count;
import static net.dalravan.forever_love_sword.SwordTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class MixinTest {
    @Test
    void theProtectedPlayerStaysTickedAndGetsDefFromEachLevelTickAndNoDeathSoundOrMenu() throws ReflectiveOperationException {
        Function<String, String> host = start("give forever_love_sword", "tick");
        ClassLoader game = host.getClass().getClassLoader();
        Object mc = call(game.loadClass("net.minecraft.client.Minecraft"), "m_91087_");
        Object player = mc.getClass().getField("f_91074_").get(mc);
        Object level = mc.getClass().getField("f_91073_").get(mc);
        Object ticking = level.getClass().getField("f_171630_").get(level);
        call(ticking, "m_156912_", player);
        assertEquals(true, call(ticking, "m_156914_", player));
        Object server = call(call(call(mc, "m_91092_"), "m_6846_"), "m_11259_", call(player, "m_20148_"));
        call(server, "m_21153_", 1f);
        call(call(server, "m_9236_"), "m_8793_", (Object) null);
        assertEquals(20f, call(server, "m_21223_"));
        call(player, "m_21153_", 1f);
        host.apply("tick");
        assertTrue(host.apply("status").contains("client player #1: health 20.0"));
        assertNull(call(player, "m_5592_"));
        assertEquals(OptionalInt.empty(), call(player, "m_5893_", (Object) null));
    }

    @Test
    void noRemovalTakesTheProtectedPlayerOutOfItsLevel() throws ReflectiveOperationException {
        Function<String, String> host = start("give forever_love_sword", "tick");
        ClassLoader game = host.getClass().getClassLoader();
        Object mc = call(game.loadClass("net.minecraft.client.Minecraft"), "m_91087_");
        Object player = mc.getClass().getField("f_91074_").get(mc);
        Object server = call(call(call(mc, "m_91092_"), "m_6846_"), "m_11259_", call(player, "m_20148_"));
        Object killed = game.loadClass("net.minecraft.world.entity.Entity$RemovalReason").getEnumConstants()[0];
        call(server, "m_146870_");
        call(server, "m_142687_", killed);
        call(server, "m_142467_", killed);
        call(server, "m_6074_");
        call(call(server, "m_9236_"), "m_143261_", server, killed);
        call(call(player, "m_9236_"), "m_171642_", call(player, "m_19879_"), killed);
        assertEquals(2, count(host.apply("status"), "player #1: health 20.0, removed null, listed true"));
        call(server, "m_142687_", game.loadClass("net.minecraft.world.entity.Entity$RemovalReason").getField("UNLOADED_WITH_PLAYER").get(null));
        assertTrue(host.apply("status").contains("server player #1: health 20.0, removed UNLOADED_WITH_PLAYER"));
    }

    @Test
    void whileAttackingBossBarsAreHiddenAndNoAddPacketIsSent() throws ReflectiveOperationException {
        Function<String, String> host = start();
        assertTrue(host.apply("spawn wither 0 64 8").contains("packet: boss bar add"));
        host.apply("give forever_love_sword");
        host.apply("swing");
        Field known = host.getClass().getDeclaredField("known");
        known.setAccessible(true);
        Object wither = ((List<?>) known.get(host)).stream().filter(e -> e.getClass().getSimpleName().equals("WitherBoss")).findFirst().orElseThrow();
        call(wither.getClass().getField("f_31432_").get(wither), "m_8321_", true);
        String hidden = host.apply("spawn wither 0 64 9");
        assertTrue(hidden.contains("packet: boss bar remove"));
        assertFalse(hidden.contains("packet: boss bar add"));
    }

    @Test
    void releasedKindsAreRefusedUnlistedAndKilledEachTickAndTheProtectedIsNeverReportedRemoved() throws ReflectiveOperationException {
        Function<String, String> host = start("give forever_love_sword", "tick", "spawn zombie 5 64 5", "use", "release");
        ClassLoader game = host.getClass().getClassLoader();
        Object mc = call(game.loadClass("net.minecraft.client.Minecraft"), "m_91087_");
        Object player = mc.getClass().getField("f_91074_").get(mc);
        call(player, "m_142687_", game.loadClass("net.minecraft.world.entity.Entity$RemovalReason").getEnumConstants()[0]);
        assertEquals(false, call(player, "m_213877_"));
        Field known = host.getClass().getDeclaredField("known");
        known.setAccessible(true);
        assertTrue(host.apply("spawn zombie 9 64 9").contains("spawn of zombie #5 refused"));
        assertTrue(host.apply("entities").contains("server #5 zombie at 9.0,64.0,9.0 health 20.0 removed null listed false"));
        List<?> entities = (List<?>) known.get(host);
        Object zombie = entities.get(entities.size() - 1);
        Object level = call(zombie, "m_9236_");
        Object ticking = level.getClass().getField("f_143243_").get(level);
        call(ticking, "m_156908_", zombie);
        assertEquals(false, call(ticking, "m_156914_", zombie));
        List<Object> ticked = new ArrayList<>();
        call(ticking, "m_156910_", (Consumer<Object>) ticked::add);
        assertFalse(ticked.contains(zombie));
        Field hurtTime = zombie.getClass().getField("f_20916_");
        hurtTime.set(zombie, 5);
        call(zombie, "m_8119_");
        assertEquals(5, hurtTime.get(zombie));
        assertTrue(host.apply("entities").contains("server #5 zombie at 9.0,64.0,9.0 health 0.0"));
        Object client = mc.getClass().getField("f_91073_").get(mc);
        Object copy = call(game.loadClass("net.minecraft.world.entity.monster.Zombie").getField("TYPE").get(null), "m_20615_", client);
        call(client, "m_104627_", call(copy, "m_19879_"), copy);
        assertNull(call(client, "m_6815_", call(copy, "m_19879_")));
    }
}
