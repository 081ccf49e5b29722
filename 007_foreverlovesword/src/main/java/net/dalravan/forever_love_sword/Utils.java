package net.dalravan.forever_love_sword;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.dalravan.forever_love_sword.util.ForeverUtils;

/**
 * Membership is keyed by the string from m_20149_, so every entity returning the same string
 * shares one entry; entries are never removed.
 */
public class Utils {
    private static final Set<String> name = new HashSet<>();

    public static boolean isName(Entity entity) {
        return name.contains(entity.m_20149_());
    }


    public static void add(Entity entity) {
        name.add(entity.m_20149_());
    }

    // Keeps a registered player alive: restores health, resets death and fall state, and closes the death screen.
    public static void def(Player entity) {
        if (isName(entity)) {
            entity.m_21153_(20);
            entity.f_20919_=0;
            entity.f_19789_=0;
            Minecraft mc = Minecraft.m_91087_();
            // Clearing the screen only when it is a DeathScreen leaves any other open screen
            // untouched.
            if (mc.f_91080_ instanceof DeathScreen) {
                mc.f_91080_=null;
            }
        }
    }

    // Kills the player and locks the screen on the death imitation, as ForeverUtils.kill does.
    public static void kill(Player player) {
        ForeverUtils.kill(player);
    }
}
