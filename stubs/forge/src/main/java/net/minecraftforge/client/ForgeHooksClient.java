// Stand-in for Forge's ForgeHooksClient: no GUI layers are stacked here, so there are none to clear.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;

public class ForgeHooksClient {
    public static void clearGuiLayers(Minecraft minecraft) {
    }
}
