// Stand-in for Minecraft's LightTexture: light coordinates (block light << 4, sky light << 20).
package net.minecraft.client.renderer;

public final class LightTexture {
    public static final int FULL_BRIGHT = 15 << 4 | 15 << 20;

    private LightTexture() {}
}
