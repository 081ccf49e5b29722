/*
 * Declares the sword's two lightning entity types in a deferred register for the
 * forever_love_sword namespace. ForeverLoveSwordMod registers REGISTRY on the mod event bus. The
 * type suppliers run during that bus's registration, and only after that can the RegistryObject
 * fields be resolved.
 */
package net.dalravan.forever_love_sword.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity;
import net.dalravan.forever_love_sword.entity.RainbowLightingEntity2;

public class EntityRegister {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "forever_love_sword");
    /**
     * Each type pairs its own LightningBolt subclass constructor with MobCategory.MISC and reuses
     * the registry name as the builder's id string.
     */
    public static final RegistryObject<EntityType<RainbowLightingEntity>> RAINBOW_LIGHTING = REGISTRY.register("rainbow_lighting",
            () -> EntityType.Builder.<RainbowLightingEntity>m_20704_(RainbowLightingEntity::new, MobCategory.MISC).m_20712_("rainbow_lighting"));
    public static final RegistryObject<EntityType<RainbowLightingEntity2>> RAINBOW_LIGHTING2 = REGISTRY.register("rainbow_lighting2",
            () -> EntityType.Builder.<RainbowLightingEntity2>m_20704_(RainbowLightingEntity2::new, MobCategory.MISC).m_20712_("rainbow_lighting2"));
}
