package net.dalravan.forever_love_sword.util;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.dalravan.forever_love_sword.item.ForeverLoveSwordItem;

/**
 * Runs the sword's sweep again every second from the local player and, where there is an integrated
 * server, from its player with the same UUID, so what comes after an attack is killed on both sides
 * too, until ForeverUtils.killThread interrupts it. Its own sweep skips it in killThread, and finds
 * isStart still set, so it starts no second thread.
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
                Minecraft mc = Minecraft.m_91087_();
                Player[] players = mc.m_91092_() == null ? new Player[] {mc.f_91074_}
                        : new Player[] {mc.f_91074_, mc.m_91092_().m_6846_().m_11259_(mc.f_91074_.m_20148_())};
                for (Player player : players) {
                    ForeverLoveSwordItem.execute(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
                }
            }
        } catch (InterruptedException e) {
            // Stopped by ForeverUtils.killThread.
        } finally {
            isStart = false;
        }
    }
}
