package net.neoforged.fml.common;

import java.lang.annotation.*;

// Stand-in for FML's @Mod: marks a mod's main class, which the loader builds with the mod bus.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
