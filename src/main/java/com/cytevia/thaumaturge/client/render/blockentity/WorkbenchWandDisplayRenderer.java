/*
 * Draws the wand stored in an arcane workbench lying flat across the tabletop. render reads the
 * workbench's wand slot and skips anything that is not a wand. It then builds a local transform on
 * the pose stack and hands the stack to ItemRenderHelper with the ground display context.
 */
package com.cytevia.thaumaturge.client.render.blockentity;

import com.cytevia.thaumaturge.client.render.ItemRenderHelper;
import com.cytevia.thaumaturge.content.wands.ItemWand;
import com.cytevia.thaumaturge.content.workbench.BlockEntityArcaneWorkbench;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class WorkbenchWandDisplayRenderer implements BlockEntityRenderer<BlockEntityArcaneWorkbench> {
    private static final float TABLE_CENTER = 0.5f;
    /**
     * At 17/16 the item sits one pixel above the block's top face, which is at y = 1.0.
     */
    private static final float SURFACE_HEIGHT = 17.0f / 16.0f;
    private static final float CROSSWISE_ANGLE = 45.0f;
    private static final float TABLETOP_SCALE = 1.2f;

    public WorkbenchWandDisplayRenderer(BlockEntityRendererProvider.Context ignored) {
    }

    @Override
    public void render(BlockEntityArcaneWorkbench workbench,
                       float partialTick,
                       PoseStack pose,
                       MultiBufferSource bufferSource,
                       int light,
                       int overlay) {
        ItemStack wand = workbench.getInventory().wandStack();
        if (wand.isEmpty() || !(wand.getItem() instanceof ItemWand)) {
            return;
        }

        // The push and pop pair keeps these transforms from leaking into later block entity
        // rendering.
        pose.pushPose();
        pose.translate(TABLE_CENTER, SURFACE_HEIGHT, TABLE_CENTER);
        // PoseStack transforms apply to vertices in reverse order. The model is scaled first, then
        // laid flat by the X turn, then swung 45 degrees to lie diagonally, and last moved to the
        // table centre.
        pose.mulPose(Axis.YP.rotationDegrees(CROSSWISE_ANGLE));
        pose.mulPose(Axis.XP.rotationDegrees(90f));
        pose.scale(TABLETOP_SCALE, TABLETOP_SCALE, TABLETOP_SCALE);
        // The block position's hash gives each workbench a fixed value for the final argument.
        ItemRenderHelper.render(wand, ItemDisplayContext.GROUND, pose, bufferSource,
                light, overlay, workbench.getBlockPos().hashCode());
        pose.popPose();
    }
}
