// Stand-in for Minecraft's OverlayTexture: packs overlay coordinates (u low 16 bits, v high 16 bits).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    // v 10 is the row with neither hurt tint nor white flash.
    public static final int NO_OVERLAY = pack(0, 10);

    private OverlayTexture() {
    }

    public static int pack(int u, int v) {
        return u | v << 16;
    }
}
