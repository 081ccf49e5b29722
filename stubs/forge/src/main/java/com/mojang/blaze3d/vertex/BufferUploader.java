// Stand-in for Minecraft's BufferUploader: nothing is uploaded here, so there is nothing to reset.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void m_166835_() {
    }
}
