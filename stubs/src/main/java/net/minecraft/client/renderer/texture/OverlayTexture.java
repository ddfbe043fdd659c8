// Stand-in for Minecraft's OverlayTexture: overlay coordinates (u low 16 bits, v high 16 bits).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    // u 0, v 10: the row with neither hurt tint nor white flash.
    public static final int NO_OVERLAY = 10 << 16;

    private OverlayTexture() {}
}
