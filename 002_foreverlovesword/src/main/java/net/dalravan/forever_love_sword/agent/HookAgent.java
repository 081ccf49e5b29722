package net.dalravan.forever_love_sword.agent;

import java.lang.instrument.Instrumentation;
import java.util.Map;

/**
 * The agent's start: puts EventUtil's getHealth and setHealth in place of LivingEntity's.
 */
public class HookAgent {
    public static void premain(String args, Instrumentation instrumentation) {
        instrumentation.addTransformer(new HookTransformer("net/dalravan/forever_love_sword/agent/EventUtil", Map.of(
                "net/minecraft/world/entity/LivingEntity.m_21223_", "getHealth",
                "net/minecraft/world/entity/LivingEntity.m_21153_", "setHealth")));
    }
}
