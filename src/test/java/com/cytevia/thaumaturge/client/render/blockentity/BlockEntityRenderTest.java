/*
 * Checks the block entity renderers. The arcane workbench renderer is built through the registered
 * provider map and drives the shared recording item renderer. Each render-math helper is pinned at
 * one or two sample inputs.
 */
package com.cytevia.thaumaturge.client.render.blockentity;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.content.workbench.BlockEntityArcaneWorkbench;
import com.cytevia.thaumaturge.registry.TTBlockEntities;
import com.cytevia.thaumaturge.registry.TTBlocks;
import com.cytevia.thaumaturge.registry.TTItems;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLoader;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class BlockEntityRenderTest {
    @Test
    @SuppressWarnings("unchecked")
    void workbenchDrawsOnlyAWand() {
        StandInLoader.load();
        var context = new BlockEntityRendererProvider.Context(Minecraft.getInstance().getEntityModels());
        // The provider map is keyed by block entity type, so the cast relies on the workbench type
        // mapping to a workbench renderer.
        var renderer = (BlockEntityRenderer<BlockEntityArcaneWorkbench>) BlockEntityRenderers
                .createEntityRenderers(context).get(TTBlockEntities.ARCANE_WORKBENCH.get());
        BlockPos pos = new BlockPos(3, 70, -2);
        var workbench = new BlockEntityArcaneWorkbench(pos, TTBlocks.ARCANE_WORKBENCH.get().defaultBlockState());
        // The item renderer's call list is shared and keeps earlier calls, so only its growth past
        // before counts.
        var calls = Minecraft.getInstance().getItemRenderer().calls();
        int before = calls.size();
        workbench.getInventory().setStackInSlot(0, new ItemStack(TTItems.LABEL.get()));
        renderer.render(workbench, 0, new PoseStack(), new RecordingBufferSource(), 15, 0);
        // A label in slot 0 adds no item render call; only the wand is drawn.
        assertEquals(before, calls.size());
        workbench.getInventory().setStackInSlot(0, new ItemStack(TTItems.WAND.get()));
        renderer.render(workbench, 0, new PoseStack(), new RecordingBufferSource(), 15, 0);
        var call = calls.getLast();
        assertSame(TTItems.WAND.get(), call.stack().getItem());
        assertEquals(ItemDisplayContext.GROUND, call.context());
        // The wand is drawn in the ground display context, seeded with the block position's hash
        // code.
        assertEquals(pos.hashCode(), call.seed());
        // The wand is centred on the block, 1/16 above its top face, at 1.2 times its size.
        assertEquals(new Vector3f(0.5F, 1.0625F, 0.5F), call.pose().getTranslation(new Vector3f()));
        assertEquals(1.2F, call.pose().getScale(new Vector3f()).x, 1e-5F);
    }

    @Test
    void deconstructionTable() {
        assertEquals(0.045F, DeconstructionTableRenderMath.itemBob(22.5F), 1e-6F);
        assertEquals(0.36F, DeconstructionTableRenderMath.glowAlpha(15), 1e-6F);
        // Here the spin is its argument negated.
        assertEquals(-3.0F, DeconstructionTableRenderMath.aspectSpin(3));
    }

    @Test
    void fluxScrubber() {
        // Mid-cycle is the peak; seed -930 wraps to phase 70, the same point from time 0.
        assertEquals(0.055F, FluxScrubberRenderMath.bob(70, 0, 0), 1e-6F);
        assertEquals(0.055F, FluxScrubberRenderMath.bob(0, 0, -930), 1e-6F);
    }

    @Test
    void focalManipulator() {
        // The arguments 0, 1 and 3 give 120 degrees, a third of a full turn.
        assertEquals(120.0F, FocalManipulatorRenderMath.orbitDegrees(0, 1, 3), 1e-4F);
        assertEquals(40.0F, FocalManipulatorRenderMath.focusSpin(250), 1e-3F);
    }

    @Test
    void infusionMatrix() {
        assertEquals(2.8F, InfusionMatrixRenderMath.instability(-20, 25), 1e-5F);
        // The larger pair of inputs gives 8.0, against 2.8 for (-20, 25).
        assertEquals(8.0F, InfusionMatrixRenderMath.instability(-100, 100), 1e-5F);
    }

    @Test
    void jarBrain() {
        // From 3 to -3 the short way is +0.283 (2π - 6), not -6.
        assertEquals((float) (2 * Math.PI) - 3.0F, JarBrainRenderMath.interpolateYaw(3, -3, 1), 1e-5F);
        // With -1 as the second argument the result is 0, not 5.
        assertEquals(0, JarBrainRenderMath.visibleXp(5, -1));
    }

    @Test
    void nodeStabilizer() {
        // Pulse 0.78 at tick 0, arm 0: alpha round(198.9) = 0xC7 over the tint's rgb.
        assertEquals(0xC7123456, NodeStabilizerRenderMath.glowColor(0xFF123456, 1, 0, 0));
        assertEquals(0.3F, NodeStabilizerRenderMath.bubbleAlpha(37, 22.5F), 1e-6F);
    }
}
