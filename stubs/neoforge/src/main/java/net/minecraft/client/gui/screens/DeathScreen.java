package net.minecraft.client.gui.screens;

// Stand-in for Minecraft's DeathScreen ("You died!").
public class DeathScreen extends Screen { }
