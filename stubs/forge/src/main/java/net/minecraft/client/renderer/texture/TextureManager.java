// Stand-in for Minecraft's TextureManager: binding a texture reads it from the game's resources
// and notes it among what is drawn.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public void m_174784_(ResourceLocation location) {
        m_118518_(location);
    }

    private void m_118518_(ResourceLocation location) {
        boolean found = TextureManager.class.getClassLoader().getResource("assets/" + location.namespace() + "/" + location.path()) != null;
        Minecraft.m_91087_().f_90993_.m_110104_().drawn.add("texture " + location + (found ? "" : " missing"));
    }
}
