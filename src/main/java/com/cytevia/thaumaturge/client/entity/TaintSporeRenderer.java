/*
 * Renders the taint spore mob with a fixed texture and a model baked from the TAINT_SPORE layer.
 * Each frame it resizes the model from the entity's displayed size.
 */
package com.cytevia.thaumaturge.client.entity;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.client.model.entity.TaintSporeModel;
import com.cytevia.thaumaturge.content.taint.entity.EntityTaintSpore;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public final class TaintSporeRenderer extends MobRenderer<EntityTaintSpore, TaintSporeModel<EntityTaintSpore>> {
    static final ResourceLocation TEXTURE = TTIds.rl("textures/entity/taint_spore.png");
    private static final float SHADOW = 0.25F;
    private static final float MIN_SCALE = 0.01F;
    private static final float BASE_SCALE = 0.3F;
    private static final float SCALE_PER_SIZE = 0.075F;
    private static final float BREATH_DEPTH = 0.06F;
    private static final float BREATH_PERIOD_TICKS = 70.0F;

    public TaintSporeRenderer(EntityRendererProvider.Context context) {
        // 0.25 is the shadow radius handed to MobRenderer.
        super(context, new TaintSporeModel<>(context.bakeLayer(TTModelLayers.TAINT_SPORE)), SHADOW);
    }

    @Override
    public ResourceLocation getTextureLocation(EntityTaintSpore entity) {
        return TEXTURE;
    }

    // Scales by the displayed size and breathes: wider while flatter, narrower while taller.
    @Override
    protected void scale(EntityTaintSpore entity, PoseStack poseStack, float partialTick) {
        float age = entity.tickCount + partialTick;
        // Display size 4 gives 0.3 + 0.3 = 0.6. Every scale is floored at 0.01, so the pose never
        // collapses or flips.
        float size = Math.max(MIN_SCALE, BASE_SCALE + entity.getDisplaySize(partialTick) * SCALE_PER_SIZE);
        // The breath swings by 6% over 70 ticks. At age 17.5 it is 0.06, which for size 0.6 gives
        // across 0.636 and tall 0.564.
        float breath = BREATH_DEPTH * Mth.sin(age * Mth.TWO_PI / BREATH_PERIOD_TICKS);
        float across = Math.max(MIN_SCALE, size * (1.0F + breath));
        float tall = Math.max(MIN_SCALE, size * (1.0F - breath));
        poseStack.scale(across, tall, across);
    }
}
