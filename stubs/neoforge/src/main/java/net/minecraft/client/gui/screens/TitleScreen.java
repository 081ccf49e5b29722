package net.minecraft.client.gui.screens;

// Stand-in for Minecraft's TitleScreen (the main menu).
public class TitleScreen extends Screen { }
