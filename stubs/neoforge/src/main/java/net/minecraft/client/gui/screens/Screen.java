package net.minecraft.client.gui.screens;

// Stand-in for Minecraft's Screen: a screen the client can open.
public abstract class Screen { }
