/*
 * Checks client rendering hooks after StandInLoader has run. The first test feeds generated PNGs
 * through every registered reload listener and reads back the dynamic textures. It then reloads
 * from the classpath assets so later tests see the shipped images. The other tests read the Outer
 * Lands dimension effects from the registration event and pin NodeAnimation numbers.
 */
package com.cytevia.thaumaturge.client.render;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.api.nodes.NodeModifier;
import com.cytevia.thaumaturge.content.eldritch.OuterLands;
import com.mojang.blaze3d.platform.NativeImage;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import java.util.function.IntBinaryOperator;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.*;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
    private static final ResourceLocation ICON = TTIds.rl("textures/research/r_researcher1.png");
    private static final ResourceLocation SOFT_ICON = TTIds.rl("textures/research/r_researcher2.png");

    @Test
    void reloadPremultipliesGlowStripsAndClearsIconBorders() throws IOException {
        StandInLoader.load();
        // The node texture must already be a DynamicTexture before any reload, or pixels would
        // fail its cast.
        assertInstanceOf(DynamicTexture.class, Minecraft.getInstance().getTextureManager().getTexture(NodeTexture.TEXTURE));
        List<PreparableReloadListener> listeners = new ArrayList<>();
        // Listeners are gathered from the registration event and each is later cast to
        // ResourceManagerReloadListener, so a listener of another type fails this test.
        ModLoader.postEvent(new RegisterClientReloadListenersEvent(listeners));
        // Icons: a dark opaque border, a white ring, a dark centre the border fill can't reach.
        IntBinaryOperator icon = (x, y) -> x % 4 == 0 || y % 4 == 0 || x == 2 && y == 2 ? 0xFF101010 : -1;
        // The node texture is a 1 by 64 column of one colour. SOFT_ICON matches ICON except at its
        // corner pixel (4, 4), the only x + y == 8 in a 5 by 5 image, where alpha is 0xFE.
        Map<ResourceLocation, byte[]> files = Map.of(NodeTexture.TEXTURE, png(1, 64, (x, y) -> 0x80C86432),
                ICON, png(5, 5, icon), SOFT_ICON, png(5, 5, (x, y) -> x + y == 8 ? 0xFE101010 : icon.applyAsInt(x, y)));
        // Any id outside the map throws FileNotFoundException, so a listener reading an unlisted
        // file fails the reload.
        ResourceManager resources = id -> new ByteArrayInputStream(Optional.ofNullable(files.get(id))
                .orElseThrow(() -> new FileNotFoundException(id.toString())));
        try {
            listeners.forEach(l -> ((ResourceManagerReloadListener) l).onResourceManagerReload(resources));
            // 64 rows: 2-row strips; strips 0, 6-9 and 25 premultiplied (ABGR), the rest straight.
            NativeImage nodes = pixels(NodeTexture.TEXTURE);
            // Straight ARGB 0x80C86432 reads back as ABGR 0x803264C8. Premultiplied, each colour
            // channel scales by 0x80 / 0xFF, so 0xC8 becomes 0x64 and 0x32 becomes 0x19. Rows 1
            // and 51 lie in strips 0 and 25; rows 2 and 63 lie in the straight strips 1 and 31.
            assertEquals(0x80193264, nodes.getPixelRGBA(0, 1));
            assertEquals(0x803264C8, nodes.getPixelRGBA(0, 2));
            assertEquals(0x80193264, nodes.getPixelRGBA(0, 51));
            assertEquals(0x803264C8, nodes.getPixelRGBA(0, 63));
            // The outer border turns transparent but keeps its rgb; the white ring and the
            // enclosed dark centre stay as drawn.
            assertEquals(0x00101010, pixels(ICON).getPixelRGBA(0, 3));
            assertEquals(-1, pixels(ICON).getPixelRGBA(1, 1));
            assertEquals(0xFF101010, pixels(ICON).getPixelRGBA(2, 2));
            // A single corner pixel at 0xFE is enough for SOFT_ICON's border to stay opaque.
            assertEquals(0xFF101010, pixels(SOFT_ICON).getPixelRGBA(0, 3));
        } finally { // back to the shipped textures
            listeners.forEach(l -> ((ResourceManagerReloadListener) l).onResourceManagerReload(id ->
                    ClientRenderTest.class.getResourceAsStream("/assets/" + id.getNamespace() + "/" + id.getPath())));
        }
    }

    @Test
    void outerLandsEffects() {
        assertTrue(StandInLoader.load().contains("dimension effects " + OuterLands.EFFECTS));
        Map<ResourceLocation, DimensionSpecialEffects> effects = new HashMap<>();
        ModLoader.postEvent(new RegisterDimensionSpecialEffectsEvent(effects));
        DimensionSpecialEffects sky = effects.get(OuterLands.EFFECTS);
        Vec3 fog = sky.getBrightnessDependentFogColor(new Vec3(1, 1, 1), 1);
        assertEquals(24 / 255.0, fog.x, 1e-9); // 0x181305, whatever the vanilla colour
        assertEquals(19 / 255.0, fog.y, 1e-9);
        assertEquals(5 / 255.0, fog.z, 1e-9);
        assertTrue(sky.isFoggyAt(100, -7));
        assertTrue(Float.isNaN(sky.getCloudHeight()));
        assertEquals(DimensionSpecialEffects.SkyType.NONE, sky.skyType());
    }

    @Test
    void nodeAnimation() {
        assertEquals(0.5F, NodeAnimation.charge(25));
        // Period 82, tick 20.5: cycle 0.25, pulse 0.5 between 0.46 and 0.96.
        assertEquals(0.71F, NodeAnimation.shellRadius(1, 20.5F, 0), 1e-5F);
        // In both cases shown, BRIGHT adds 0.2 to the base opacity.
        assertEquals(0.7F, NodeAnimation.opacity(0.5F, NodeModifier.BRIGHT, 0), 1e-6F);
        assertEquals(1.0F, NodeAnimation.opacity(0.8F, NodeModifier.BRIGHT, 0));
    }

    /**
     * Only textures registered as DynamicTexture can be read this way.
     */
    private static NativeImage pixels(ResourceLocation id) {
        return ((DynamicTexture) Minecraft.getInstance().getTextureManager().getTexture(id)).getPixels();
    }

    /**
     * Builds the PNG bytes by asking argb for every pixel, row by row.
     */
    private static byte[] png(int width, int height, IntBinaryOperator argb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argb.applyAsInt(x, y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
