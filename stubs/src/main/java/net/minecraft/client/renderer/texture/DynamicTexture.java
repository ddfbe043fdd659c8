// Stand-in for Minecraft's DynamicTexture: a texture that owns a NativeImage and closes it with itself.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import org.jspecify.annotations.Nullable;

public class DynamicTexture extends AbstractTexture {
    private @Nullable NativeImage pixels;

    /**
     * Keeps the image only; Minecraft's also uploads its pixels.
     */
    public DynamicTexture(NativeImage pixels) { this.pixels = pixels; }

    public @Nullable NativeImage getPixels() { return pixels; }

    @Override
    public void close() {
        if (pixels != null) {
            pixels.close();
            pixels = null;
        }
    }
}
