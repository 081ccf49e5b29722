package net.dalravan.forever_love_sword.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

/**
 * Runs the sword's sweep again from the local player every second, so what comes after an attack
 * is killed too, until ForeverUtils.killThread interrupts it. Its own sweep skips it in killThread,
 * and finds isStart still set, so it starts no second thread.
 */
public class ForeverThread extends Thread {
    public static boolean isStart = false;

    public ForeverThread() {
        super("ForeverThread");
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            while (true) {
                sleep(1000);
                LocalPlayer player = Minecraft.m_91087_().f_91074_;
                ForeverLoveSwordItem.execute(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
            }
        } catch (InterruptedException e) {
            // Stopped by ForeverUtils.killThread.
        } finally {
            isStart = false;
        }
    }
}
