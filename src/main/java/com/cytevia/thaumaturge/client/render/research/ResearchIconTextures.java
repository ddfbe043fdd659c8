/*
 * On each client resource reload, loads three research icons and turns their dark, fully opaque
 * backgrounds transparent. It then registers each result as a dynamic texture under the icon's own
 * location. reload reads each image and passes it to clearOpaqueBackground. That method runs a
 * breadth-first flood fill from the image border, and clear tests, clears and enqueues one pixel
 * at a time.
 */
package com.cytevia.thaumaturge.client.render.research;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.Thaumaturge;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.util.FastColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;

@EventBusSubscriber(modid = "thaumaturge", value = Dist.CLIENT)
public final class ResearchIconTextures {
    /**
     * This is the highest value, on the 0 to 255 scale, that any colour channel may have for a
     * pixel to count as background.
     */
    private static final int BACKGROUND_LIMIT = 24;

    private ResearchIconTextures() {
    }

    @SubscribeEvent
    static void registerReloadListener(final RegisterClientReloadListenersEvent event) {
        event.registerReloadListener((ResourceManagerReloadListener) ResearchIconTextures::reload);
    }

    private static void reload(final ResourceManager resources) {
        for (final String icon : new String[]{"r_researcher1", "r_researcher2", "r_runicupg"}) {
            final var texturePath = TTIds.rl("textures/research/" + icon + ".png");
            try (var input = resources.open(texturePath)) {
                final NativeImage image = NativeImage.read(input);
                // Once registered, the DynamicTexture owns the native image. Until then the
                // finally block must close it, so native memory is freed if clearing or
                // registration throws.
                boolean ownedByTexture = false;
                try {
                    clearOpaqueBackground(image);
                    Minecraft.getInstance().getTextureManager().register(texturePath,
                            new DynamicTexture(image));
                    ownedByTexture = true;
                } finally {
                    if (!ownedByTexture) {
                        image.close();
                    }
                }
            } catch (IOException exception) {
                // A failed icon is logged and the loop moves on to the next one.
                Thaumaturge.LOGGER.error("Could not prepare research icon {}", texturePath, exception);
            }
        }
    }

    static void clearOpaqueBackground(final NativeImage image) {
        final int width = image.getWidth();
        final int height = image.getHeight();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // If any pixel is already not fully opaque, the image is treated as having its own
                // transparency and is left unchanged.
                if (FastColor.ABGR32.alpha(image.getPixelRGBA(x, y)) != 255) {
                    return;
                }
            }
        }

        // Each pixel enters the queue at most once, because clear makes it transparent before
        // enqueueing and rejects non-opaque pixels. So width * height slots always suffice. An
        // empty image gives a zero-length queue and no work.
        final int[] queue = new int[width * height];
        int tail = 0;
        // The fill is seeded from all four edges. Corner pixels are offered twice, but the second
        // call sees them already transparent.
        for (int x = 0; x < width; x++) {
            tail = clear(image, x, 0, queue, tail);
            tail = clear(image, x, height - 1, queue, tail);
        }
        for (int y = 0; y < height; y++) {
            tail = clear(image, 0, y, queue, tail);
            tail = clear(image, width - 1, y, queue, tail);
        }
        // The tail grows as neighbours are cleared. Only dark pixels connected to the border
        // become transparent; dark areas enclosed by brighter pixels stay opaque.
        for (int head = 0; head < tail; head++) {
            final int x = queue[head] % width;
            final int y = queue[head] / width;
            tail = clear(image, x - 1, y, queue, tail);
            tail = clear(image, x + 1, y, queue, tail);
            tail = clear(image, x, y - 1, queue, tail);
            tail = clear(image, x, y + 1, queue, tail);
        }
    }

    private static int clear(final NativeImage image, final int x, final int y, final int[] queue, int tail) {
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) {
            return tail;
        }
        final int pixel = image.getPixelRGBA(x, y);
        final int red = FastColor.ABGR32.red(pixel);
        final int green = FastColor.ABGR32.green(pixel);
        final int blue = FastColor.ABGR32.blue(pixel);
        if (FastColor.ABGR32.alpha(pixel) != 255
                || Math.max(red, Math.max(green, blue)) > BACKGROUND_LIMIT) {
            return tail;
        }
        // In ABGR the alpha is the top byte, so the mask zeroes alpha and keeps the colour
        // channels.
        image.setPixelRGBA(x, y, pixel & 0x00FFFFFF);
        // Positions are packed as y * width + x. With width 16, (3, 2) becomes 35, which decodes
        // as 35 % 16 = 3 and 35 / 16 = 2.
        queue[tail++] = y * image.getWidth() + x;
        return tail;
    }
}
