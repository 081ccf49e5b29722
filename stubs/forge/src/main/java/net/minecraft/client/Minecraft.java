// Stand-in for Minecraft's client: the one instance, its player, level, screen, font, window, HUD,
// single-player server, and the chat lines the HUD would show.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public Font f_91062_ = new Font();
    public final Window f_90990_ = new Window();
    public final RenderBuffers f_90993_ = new RenderBuffers();
    public boolean f_91079_;
    public final MouseHandler f_91067_ = new MouseHandler();
    public final SoundManager f_91043_ = new SoundManager();
    public Gui f_91065_ = new Gui(this);
    public IntegratedServer f_91007_ = new IntegratedServer();
    private final TextureManager textureManager = new TextureManager();
    private final ProfilerFiller profiler = new ProfilerFiller();
    public final List<String> chat = new ArrayList<>();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        if (screen == null && f_91073_ == null) {
            screen = new TitleScreen();
        } else if (screen == null && f_91074_.m_21224_()) {
            screen = new DeathScreen(null, f_91073_.m_6106_().m_5466_());
        }
        Screen old = f_91080_;
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(old, screen);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return;
            }
            screen = event.getNewScreen();
        }
        if (old != null && screen != old) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(old));
            old.m_7861_();
        }
        f_91080_ = screen;
        // Only the new screen is initialised here, whereas Minecraft at this point also frees or
        // grabs the mouse, releases held keys and updates the window title.
        if (screen != null) {
            screen.m_6575_(this, f_90990_.m_85445_(), f_90990_.m_85446_());
        }
    }

    public IntegratedServer m_91092_() {
        return f_91007_;
    }

    public Window m_91268_() {
        return f_90990_;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    public ProfilerFiller m_91307_() {
        return profiler;
    }

    public Entity m_91288_() {
        return f_91074_;
    }

    public void m_91341_() {
        f_90990_.m_85422_("Minecraft 1.20.1");
    }
}
