package net.dalravan.forever_love_sword.core;

import static java.util.Map.entry;

import java.lang.instrument.Instrumentation;
import java.util.Map;

import net.dalravan.forever_love_sword.agent.HookTransformer;

/**
 * The coremod's start: a Java agent that puts EventUtil's static methods in place of the bodies of
 * the game methods of the same name.
 */
public class CoreAgent {
    public static void premain(String args, Instrumentation instrumentation) {
        instrumentation.addTransformer(new HookTransformer("net/dalravan/forever_love_sword/core/EventUtil", Map.ofEntries(
                entry("net/minecraft/world/entity/Entity.m_146912_", "unsetRemoved"),
                entry("net/minecraft/world/entity/Entity.m_142467_", "setRemoved"),
                entry("net/minecraft/world/entity/Entity.m_146870_", "discard"),
                entry("net/minecraft/world/entity/Entity.m_142687_", "remove"),
                entry("net/minecraft/world/entity/Entity.onRemovedFromWorld", "onRemovedFromWorld"),
                entry("net/minecraft/client/Minecraft.m_91152_", "setScreen"),
                entry("net/minecraft/client/multiplayer/ClientLevel.m_104735_", "entitiesForRendering"),
                entry("net/minecraft/world/item/ItemStack.m_41674_", "releaseUsing"),
                entry("net/minecraft/world/level/entity/PersistentEntitySectionManager.m_157557_", "addEntityUuid"),
                entry("net/minecraft/world/level/entity/PersistentEntitySectionManager.m_157538_", "addEntity"),
                entry("net/minecraft/world/level/entity/PersistentEntitySectionManager.addEntityWithoutEvent", "addEntityWithoutEvent"),
                entry("net/minecraft/world/entity/LivingEntity.m_21223_", "getHealth"),
                entry("net/minecraft/world/entity/LivingEntity.m_21153_", "setHealth"),
                entry("com/mojang/blaze3d/vertex/PoseStack.m_252880_", "translate"),
                entry("com/mojang/blaze3d/vertex/PoseStack.m_85841_", "scale"))));
    }
}
