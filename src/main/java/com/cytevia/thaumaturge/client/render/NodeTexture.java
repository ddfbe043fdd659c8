/*
 * Rebuilds the node texture on each client resource reload. A listener registered on the client
 * event bus opens the PNG and premultiplies the colour of a fixed set of strips by their alpha. It
 * then registers the edited image under the same location as a dynamic texture. The strip height
 * is the image height divided by 32.
 */
package com.cytevia.thaumaturge.client.render;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.Thaumaturge;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.util.FastColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;

/**
 * "textures/misc/auranodes.png", laid out in 32 equal horizontal strips. On every resource reload
 * the glow strips are premultiplied by their alpha and the result is registered as a dynamic texture.
 */
@EventBusSubscriber(modid = "thaumaturge", value = Dist.CLIENT)
public final class NodeTexture {
    public static final ResourceLocation TEXTURE = TTIds.rl("textures/misc/auranodes.png");

    /**
     * Number of equal horizontal strips the image height is split into.
     */
    private static final int GRID = 32;

    private NodeTexture() {
    }

    @SubscribeEvent
    static void onRegisterReloadListeners(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener((ResourceManagerReloadListener) NodeTexture::reload);
    }

    /**
     * The stream closes when the block ends. An IOException from opening or reading is logged, and
     * no texture is registered this reload. Any other failure after reading closes the image and
     * is rethrown, since only a successful register hands the image to the DynamicTexture.
     */
    private static void reload(ResourceManager resources) {
        try (InputStream stream = resources.open(TEXTURE)) {
            NativeImage image = NativeImage.read(stream);
            try {
                premultiplyGlowStrips(image);
                Minecraft.getInstance().getTextureManager().register(TEXTURE, new DynamicTexture(image));
                Thaumaturge.LOGGER.debug("Prepared premultiplied node glow strips from {}", TEXTURE);
            } catch (RuntimeException | Error e) {
                image.close();
                throw e;
            }
        } catch (IOException e) {
            Thaumaturge.LOGGER.error("Could not prepare node glow texture {}", TEXTURE, e);
        }
    }

    /**
     * Edits the image in place. Integer division drops leftover rows: with a height of 100, each
     * strip is 3 rows and rows 96–99 are never touched. An image under 32 rows high is left
     * unchanged.
     */
    static void premultiplyGlowStrips(NativeImage image) {
        int stripHeight = image.getHeight() / GRID;
        // Only these strips are premultiplied; every other strip keeps straight alpha.
        for (int strip : new int[] {0, 6, 7, 8, 9, 25}) {
            for (int y = strip * stripHeight; y < (strip + 1) * stripHeight; y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int color = image.getPixelRGBA(x, y);
                    int alpha = FastColor.ABGR32.alpha(color);
                    // Each colour channel is scaled by alpha/255 with integer truncation, so red
                    // 200 at alpha 128 becomes 100. Alpha itself is kept, and passing blue, green,
                    // red in that order keeps the ABGR packing that getPixelRGBA returned.
                    image.setPixelRGBA(x, y, FastColor.ABGR32.color(alpha,
                            FastColor.ABGR32.blue(color) * alpha / 255,
                            FastColor.ABGR32.green(color) * alpha / 255,
                            FastColor.ABGR32.red(color) * alpha / 255));
                }
            }
        }
    }

}
