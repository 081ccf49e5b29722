package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

// Stand-in for Minecraft's client: its player and the open screen.
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public LocalPlayer player;
    public Screen screen;
    public static Minecraft getInstance() { return instance; }

    /**
     * A null screen stays null here, while Minecraft puts up the title or death screen in its
     * place.
     */
    public void setScreen(Screen screen) {
        if (!NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(screen)).isCanceled()) {
            this.screen = screen;
        }
    }
}
