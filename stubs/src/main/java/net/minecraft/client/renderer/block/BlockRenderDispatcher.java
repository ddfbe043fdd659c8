// Stand-in for Minecraft's BlockRenderDispatcher: draws no model; records each renderSingleBlock call with a copy of the pose matrix.
package net.minecraft.client.renderer.block;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    private final List<Call> calls = new ArrayList<>();

    public record Call(BlockState state, Matrix4f pose, MultiBufferSource buffers, int light, int overlay) {}

    /** Every renderSingleBlock call so far, oldest first; tests may clear it. */
    public List<Call> calls() { return calls; }

    public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        calls.add(new Call(state, new Matrix4f(pose.last().pose()), buffers, light, overlay));
    }
}
