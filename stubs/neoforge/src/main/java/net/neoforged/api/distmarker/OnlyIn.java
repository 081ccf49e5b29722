package net.neoforged.api.distmarker;

// Stand-in for NeoForge's @OnlyIn: marks code present on one side only.
public @interface OnlyIn {
    Dist value();
}
