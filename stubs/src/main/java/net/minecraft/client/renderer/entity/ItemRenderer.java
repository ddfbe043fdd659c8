// Stand-in for Minecraft's ItemRenderer: draws no model; records each renderStatic call with a copy of the pose matrix.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class ItemRenderer {
    private final List<Call> calls = new ArrayList<>();

    public record Call(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose,
                       MultiBufferSource buffers, @Nullable Level level, int seed) {
    }

    /** Every renderStatic call so far, oldest first; tests may clear it. */
    public List<Call> calls() { return calls; }

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
                             MultiBufferSource buffers, @Nullable Level level, int seed) {
        calls.add(new Call(stack, context, light, overlay, new Matrix4f(pose.last().pose()), buffers, level, seed));
    }
}
