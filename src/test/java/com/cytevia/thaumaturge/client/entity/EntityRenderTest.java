/*
 * Checks the maths of several renderers against hand-worked values: the taint spore's scale and
 * breathing, the cleric's bob, the vertex layout of the eldritch orb rays, the flux rift's sway
 * and throb, the grapple rope's points, the portal's appearance and the turret crossbow's motion.
 */
package com.cytevia.thaumaturge.client.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.content.taint.entity.EntityTaintSpore;
import com.cytevia.thaumaturge.registry.TTEntityTypes;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLoader;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class EntityRenderTest {
    @Test
    void taintSporeScaleFollowsSizeAndBreathing() {
        StandInLoader.load();
        var context = new EntityRendererProvider.Context(Minecraft.getInstance().getEntityModels());
        // The renderer is taken from the built renderer map and cast, so its scale method can be
        // called directly.
        var renderer = (TaintSporeRenderer) EntityRenderers.createEntityRenderers(context).get(TTEntityTypes.TAINT_SPORE.get());
        var spore = new EntityTaintSpore(TTEntityTypes.TAINT_SPORE.get(), Minecraft.getInstance().level);
        spore.setDisplaySize(4);
        spore.tickCount = 17; // age 17.5: breath at its +6% peak; size eased halfway to 2
        PoseStack pose = new PoseStack();
        renderer.scale(spore, pose, 0.5F);
        assertEquals(0.45F * 1.06F, pose.last().pose().m00(), 1e-5F);
        // Breathing stretches x by the breath factor and squashes y by the same amount in the
        // other direction.
        assertEquals(0.45F * 0.94F, pose.last().pose().m11(), 1e-5F);
        spore.setDisplaySize(-20); // size floors at 0.01; at age 52.5 the breath is -6%
        spore.tickCount = 52;
        pose = new PoseStack();
        renderer.scale(spore, pose, 0.5F); // display size -10
        assertEquals(0.01F, pose.last().pose().m00(), 1e-6F);
        assertEquals(0.0106F, pose.last().pose().m11(), 1e-6F);
    }

    @Test
    void cultistClericBob() {
        // At age 17.5 with the second argument 0, the bob comes to 0.31.
        assertEquals(0.31F, CultistClericRenderMath.bob(17.5F, 0), 1e-5F);
    }

    @Test
    void eldritchOrbRays() {
        var buffer = new RecordingBufferSource.Recorder();
        EldritchOrbRayGeometry.render(buffer, new Matrix4f(), 20, 2.0F, 0xFF112233, 0x80FFFFFF);
        // Sixteen rays with nine vertices each give 144 vertices.
        assertEquals(16 * 9, buffer.vertices.size());
        // The first vertex carries the first colour argument unchanged.
        assertEquals(0xFF112233, buffer.vertices.get(0).argb());
        // Ray 0 points along -x at 0.448 of reach; its three tip corners centre on that point.
        float x = buffer.vertices.get(2).x + buffer.vertices.get(5).x + buffer.vertices.get(8).x;
        // The tip lies at -0.448 × 2.0 reach = -0.896 on x.
        assertEquals(-0.896F, x / 3, 1e-5F);
    }

    @Test
    void fluxRiftSwayAndThrob() {
        var tube = FluxRiftGeometry.build(List.of(Vec3.ZERO, new Vec3(1, 0, 0), new Vec3(2, 0, 0)), List.of(1F, 1F), 0, 0);
        // Three path points with two radii give a count of 2.
        assertEquals(2, tube.count());
        // The radius of 1 sways by 0.12 × sin(0.6).
        assertEquals(1 + 0.12F * (float) Math.sin(0.6), tube.radii()[1], 1e-6F);
        // The path is flattened as xyz, so index 3 is point 1's x, which throbs by 0.035 ×
        // sin(0.45).
        assertEquals(1 + 0.035F * (float) Math.sin(0.45), tube.path()[3], 1e-6F);
    }

    @Test
    void grappleRopePoints() {
        List<Vec3> points = GrappleRopeMath.points(new Vec3(0, 0, 2.1), 1, 0);
        assertEquals(12, points.size());
        // The rope has 12 points, and the last one ends exactly at the given target.
        assertEquals(new Vec3(0, 0, 2.1), points.get(11));
        assertEquals(0.452313, points.get(1).x, 1e-6);
    }

    @Test
    void portalAppearance() {
        // At 12.5, the open width comes to 0.19.
        assertEquals(0.19F, PortalAppearance.openWidth(12.5F), 1e-6F);
        assertEquals(0.75F, PortalAppearance.beat(5, 0, 20), 1e-6F);
    }

    @Test
    void turretCrossbowMotion() {
        assertEquals(1.0F, TurretCrossbowMotion.snap(0.25F), 1e-6F);
        // With zero for its last two arguments, the hurt fade gives 0.
        assertEquals(0.0F, TurretCrossbowMotion.hurtFade(5, 0, 0));
    }
}
