/*
 * Draws a block structure as a small rotating model in a GUI. It finds the structure's bounds,
 * scales the bounding sphere to fit the box, then tilts, spins and centres the pose and draws each
 * block at full brightness. The caller passes the angle on each call, so the widget holds no state
 * and the caller sets the animation speed.
 */
package com.cytevia.thaumaturge.client.render.research;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** A turning 3-D preview of a block structure inside a GUI box. */
public final class RecipeDisplayWidget {
    // Looks down on the structure so its top faces show while it turns.
    private static final float TILT = 30.0F;
    // Lifts the preview in front of the flat GUI drawn beneath it.
    private static final float DEPTH = 100.0F;

    private RecipeDisplayWidget() {
    }

    /**
     * Draws the blocks turned by rotationDeg about the vertical axis, centred at (x, y) and scaled
     * to fit the width x height box less padding on every side. The fit uses the structure's
     * bounding sphere, so the size stays the same at every angle.
     */
    public static void renderBlockPreview(final GuiGraphics graphics, final int x, final int y,
                                          final Map<BlockPos, BlockState> blocks, final int width,
                                          final int height, final int padding, final float rotationDeg) {
        // An empty map would leave the bounds at their starting extremes and give a meaningless
        // size.
        if (blocks.isEmpty()) {
            return;
        }
        // The bounds start at opposite extremes, so the first position sets both the minimum and
        // the maximum.
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
        for (final BlockPos pos : blocks.keySet()) {
            minX = Math.min(minX, pos.getX());
            minY = Math.min(minY, pos.getY());
            minZ = Math.min(minZ, pos.getZ());
            maxX = Math.max(maxX, pos.getX());
            maxY = Math.max(maxY, pos.getY());
            maxZ = Math.max(maxZ, pos.getZ());
        }
        // Each block spans one unit, so a single block is 1 wide.
        final float sizeX = maxX - minX + 1;
        final float sizeY = maxY - minY + 1;
        final float sizeZ = maxZ - minZ + 1;
        // The diagonal of the bounding box is the widest span at any angle. Example: a 3x2x3
        // structure gives sqrt(9+4+9), about 4.69.
        final float diameter = (float) Math.sqrt(sizeX * sizeX + sizeY * sizeY + sizeZ * sizeZ);
        // Example: a 64x48 box with padding 4 gives min(56, 40) / 4.69, about 8.5 pixels per
        // block.
        final float scale = Math.min(width - 2 * padding, height - 2 * padding) / diameter;

        final PoseStack pose = graphics.pose();
        pose.pushPose();
        pose.translate(x, y, DEPTH);
        // GUI y runs down while block y runs up.
        pose.scale(scale, -scale, scale);
        // Order matters because the transforms apply to vertices in reverse. Blocks are first
        // centred, then spun about y, then tilted, then scaled and moved into place.
        pose.mulPose(Axis.XP.rotationDegrees(TILT));
        pose.mulPose(Axis.YP.rotationDegrees(rotationDeg));
        // Turns about the structure's centre rather than its corner.
        pose.translate(-(minX + sizeX / 2), -(minY + sizeY / 2), -(minZ + sizeZ / 2));
        final BlockRenderDispatcher renderer = Minecraft.getInstance().getBlockRenderer();
        final MultiBufferSource buffers = graphics.bufferSource();
        blocks.forEach((pos, state) -> {
            pose.pushPose();
            pose.translate(pos.getX(), pos.getY(), pos.getZ());
            // Blocks use full brightness and no overlay, because a GUI preview has no world light.
            renderer.renderSingleBlock(state, pose, buffers, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
            pose.popPose();
        });
        // This pop matches the push at the start, so later GUI drawing keeps its own pose.
        pose.popPose();
    }
}
