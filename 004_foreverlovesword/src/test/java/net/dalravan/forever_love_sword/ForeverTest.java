package net.dalravan.forever_love_sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.launch.GameLoader;

class ForeverTest {
    private final Function<String, String> host = GameLoader.start();

    private static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    private String plain(String command) {
        return host.apply(command).replaceAll("§.", "");
    }

    /** Calls a member of the game or the mod inside the host's own class loader. */
    private Object call(String type, String method, Object target, Object... args) throws Exception {
        for (Method each : Class.forName(type, true, host.getClass().getClassLoader()).getMethods()) {
            if (each.getName().equals(method) && each.getParameterCount() == args.length) {
                return each.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    @Test
    void swordTooltipIsRewrittenByTheBusAndGlintsOnlyWhileInUse() {
        host.apply("give forever_love_sword");
        String tooltip = plain("tooltip");
        assertTrue(tooltip.contains("tooltip: 永爱之刃\n"));
        assertTrue(tooltip.contains("tooltip: Take me where your monsters hide\n"));
        assertTrue(tooltip.contains("tooltip:  Infinity 攻击伤害\n"));
        assertFalse(tooltip.contains("attack_damage"));
        assertTrue(tooltip.matches("(?s).*tooltip colours: background (\\w+) to (\\w+), border \\1 to \\2\n.*"));
        assertFalse(tooltip.contains("F0100010"));
        assertTrue(tooltip.contains("tooltip font: ForeverFont, glint false"));
        assertTrue(tooltip.contains("drawn: texture forever_love_sword:textures/071.png\ndrawn: image forever_love_sword:textures/071.png at"));
        host.apply("use");
        assertTrue(host.apply("tooltip").contains("glint true"));
        host.apply("release");
        assertTrue(host.apply("tooltip").contains("glint false"));
    }

    @Test
    void releaseSweeps200BlocksSpawnsLightningAndBarsTheKilledKinds() {
        host.apply("spawn zombie 150 64 5");
        host.apply("spawn zombie 250 64 0");
        host.apply("give forever_love_sword");
        host.apply("use");
        host.apply("release");
        String entities = host.apply("entities");
        assertTrue(entities.contains("server #3 zombie at -2000.0,-2000.0,-2000.0 health 0.0 removed DISCARDED"));
        assertTrue(entities.contains("server #5 zombie at 250.0,64.0,0.0 health 20.0 removed null"));
        assertEquals(30, count(entities, " rainbow_lighting at "));
        assertEquals(30, count(entities, " rainbow_lighting2 at "));
        assertTrue(host.apply("spawn zombie 1 64 1").contains("refused"));
        assertTrue(host.apply("spawn pig 1 64 1").startsWith("spawned pig"));
    }

    @Test
    void attackSetsHealthZeroAndTheHolderIsHealedEachTick() {
        host.apply("spawn pig 3 64 3");
        host.apply("give forever_love_sword");
        host.apply("attack 3");
        assertTrue(host.apply("entities").contains("server #3 pig at 3.0,64.0,3.0 health 0.0"));
        host.apply("tick");
        // The bus holds LivingHurtEvent back, so the sword's own cancel never runs.
        assertTrue(host.apply("hurt 5").contains("hurt true, health 15.0"));
        host.apply("tick");
        assertTrue(host.apply("status").contains("server player #1: health 20.0"));
    }

    @Test
    void carryingTheDeathItemKillsTheHolderOntoForeverScreen() {
        host.apply("give death");
        assertTrue(host.apply("tooltip").contains("background 00000000 to 00000000"));
        host.apply("tick");
        String status = host.apply("status");
        assertTrue(status.contains("server player #1: health 0.0, removed KILLED"));
        assertTrue(status.contains("screen ForeverScreen"));
        assertTrue(status.contains("DeathItem.isDead=true"));
        String frame = plain("render");
        assertTrue(frame.contains("drawn: gradient at 0,0 to 854,480"));
        assertTrue(frame.contains("widgets.png at 327,192 size 200x20") && frame.contains("widgets.png at 327,216 size 200x20"));
        assertTrue(frame.contains("text \"你死了！\" colour FFFFFF at 402,60 scale 2.0 font ForeverFont"));
        assertEquals(1, count(frame, "font ForeverFont"));
        assertTrue(host.apply("close").contains("screen ForeverScreen"));
    }

    @Test
    void foreverScreenDrawsTitleTwiceAsLargeAndTheCauseAndStaysOpen() throws Exception {
        Object mc = call("net.minecraft.client.Minecraft", "m_91087_", null);
        Object cause = call("net.minecraft.network.chat.Component", "m_237113_", null, "Zombie hit you");
        Class<?> screen = Class.forName("net.dalravan.forever_love_sword.gui.ForeverScreen", true, host.getClass().getClassLoader());
        call("net.minecraft.client.Minecraft", "m_91152_", mc, screen.getConstructor(cause.getClass().getInterfaces()[0]).newInstance(cause));
        String frame = plain("render");
        assertTrue(frame.contains("text \"你死了！\" colour FFFFFF at 402,60 scale 2.0 font ForeverFont"));
        assertTrue(frame.contains("text \"Zombie hit you\" colour FFFFFF at 385,85 scale 1.0 font ForeverFont"));
        host.apply("tick");
        assertEquals(2, count(plain("render"), "widgets.png"));
        assertTrue(host.apply("close").contains("screen ForeverScreen"));
    }

    @Test
    void hudDrawsTwentyHealthOnOneRowAndATintedExperienceBarInAShiftingColour() throws InterruptedException {
        host.apply("hurt 10");
        String frame = host.apply("render");
        assertEquals(10, count(frame, ",441 size 9x9"));
        Matcher bar = Pattern.compile("drawn: (colour \\S+)\ndrawn: image \\S+ at 336,451 size 182x5\ndrawn: \\1\n").matcher(frame);
        assertTrue(bar.find());
        Thread.sleep(250);
        String next = host.apply("render");
        assertFalse(next.contains(bar.group(1)));
        assertEquals(10, count(next, ",441 size 9x9"));
    }

    @Test
    void busSetsFov470AndSwallowsRenderTicksForTheProtectedOnly() throws Exception {
        Object mc = call("net.minecraft.client.Minecraft", "m_91087_", null);
        call("net.dalravan.forever_love_sword.list.DeathList", "addPlayer", null, mc.getClass().getField("f_91074_").get(mc));
        String frame = host.apply("render");
        assertTrue(frame.contains("fov 70.0"));
        assertTrue(frame.contains("你死了"));
        host.apply("give forever_love_sword");
        host.apply("tick");
        frame = host.apply("render");
        assertTrue(frame.contains("fov 470.0"));
        assertFalse(frame.contains("你死了"));
    }
}
