/*
 * Tests TubeMesh.draw, which turns a polyline with a colour and a radius for each point into a
 * ring of quads around it, and BeamAnchor, which finds the casting entity by id and gives the
 * point where a beam leaves the hand. The first and last points of the line serve as ends that are
 * not drawn, so only the band between the inner points produces vertices.
 */
package com.cytevia.thaumaturge.client.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.client.effect.geometry.TubeMesh;
import com.cytevia.thaumaturge.client.effect.instance.BeamAnchor;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class BeamGeometryTest {
    @Test
    void tubeDrawsOneBandBetweenInnerPoints() {
        var buffer = new RecordingBufferSource.Recorder();
        double[][] line = {{0, 0, 0}, {1, 0, 0}, {2, 0, 0}, {3, 0, 0}};
        // The second colour has only three components, one of them 2 and another NaN, to show how
        // such values are clamped and filled in.
        float[][] colours = {{1, 1, 1, 1}, {0.5F, 2, Float.NaN}, {0, 0, 0, 0}, {1, 1, 1, 1}};
        TubeMesh.draw(new PoseStack(), buffer, line, colours, new double[] {0.5, 0.5, 0.5, 0.5}, LightTexture.FULL_BRIGHT, 0.5F, 0.25F);
        // The single band between the inner points yields 48 vertices, twelve quads of four
        // vertices around the tube.
        assertEquals(12 * 4, buffer.vertices.size());
        var first = buffer.vertices.get(0);
        assertEquals(1.0F, first.x, 1e-6F);
        // The vertex sits at inner point 1 on the axis, 0.5 away from it, which matches the
        // radius.
        assertEquals(0.5, Math.hypot(first.y, first.z), 1e-6);
        // v is 0.25 plus 0.5 times the distance from the first point: 0.25 + 0.5 × 1 = 0.75 here,
        // and 0.25 + 0.5 × 2 = 1.25 at x = 2.
        assertEquals(0.75F, first.v, 1e-6F);
        // 0.5 becomes 0x7F, 2 is clamped to 0xFF, and the NaN and missing entries come out as
        // 0xFF.
        assertEquals(0xFF7FFFFF, first.argb());
        // FULL_BRIGHT supplies 0xF0 as the vertical light coordinate.
        assertEquals(0xF0, first.lightV);
        assertEquals(2.0F, buffer.vertices.get(2).x, 1e-6F);
        assertEquals(1.25F, buffer.vertices.get(2).v, 1e-6F);
        // Duplicates leave two distinct points: nothing drawn.
        var none = new RecordingBufferSource.Recorder();
        TubeMesh.draw(new PoseStack(), none, new double[][] {{0, 0, 0}, {0, 0, 0}, {1, 0, 0}, {1, 0, 0}}, colours, new double[4], 0, 1, 0);
        assertTrue(none.vertices.isEmpty());
    }

    @Test
    void beamAnchorFindsLivingCasterAndHand() {
        StandInLoader.load();
        var level = Minecraft.getInstance().level;
        LocalPlayer caster = new LocalPlayer(level);
        level.addFreshEntity(caster);
        try {
            assertSame(caster, BeamAnchor.find(caster.getId()));
            // An id with no entity gives null.
            assertNull(BeamAnchor.find(-12345));
            // Yaw 0 faces +z, right arm towards -x: 0.25 ahead plus 0.2 look nudge, chest 1.8 * 0.6 - 0.18.
            assertEquals(0, BeamAnchor.castPoint(caster, 1).distanceToSqr(new Vec3(-0.32, 0.9, 0.45)), 1e-12);
            caster.startUsingItem(InteractionHand.OFF_HAND);
            // Using the off hand mirrors the cast point to +x.
            assertEquals(0.32, BeamAnchor.castPoint(caster, 1).x, 1e-6);
        } finally {
            // The caster is discarded in finally, so a failed assertion does not leave it in the
            // shared client level.
            caster.discard();
        }
        // A discarded entity is no longer found.
        assertNull(BeamAnchor.find(caster.getId()));
    }
}
