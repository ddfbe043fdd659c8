/*
 * A shortcut for drawing an item stack with the client's item renderer.
 */
package com.cytevia.thaumaturge.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class ItemRenderHelper {

    private ItemRenderHelper() {
    }

    /** Draws the stack through the client's item renderer in the client level. */
    public static void render(ItemStack stack, ItemDisplayContext context, PoseStack pose,
                              MultiBufferSource buffers, int light, int overlay, int seed) {
        Minecraft minecraft = Minecraft.getInstance();
        // The client level lets level-aware item models resolve, and it is null before a world
        // loads. The seed varies random model choices.
        minecraft.getItemRenderer().renderStatic(stack, context, light, overlay, pose, buffers, minecraft.level, seed);
    }
}
