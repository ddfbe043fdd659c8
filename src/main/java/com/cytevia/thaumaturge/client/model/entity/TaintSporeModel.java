/*
 * Model for the taint spore. createBodyLayer defines one body part, the client bakes that
 * definition into the root this model receives, and renderToBuffer draws the root every frame.
 */
package com.cytevia.thaumaturge.client.model.entity;

import com.cytevia.thaumaturge.content.taint.entity.EntityTaintSpore;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/** One still cube; the renderer's scale does the breathing. */
public final class TaintSporeModel<T extends EntityTaintSpore> extends EntityModel<T> {
    /**
     * The baked root of the layer; the body cube is its child, so rendering the root draws the
     * cube.
     */
    private final ModelPart root;

    public TaintSporeModel(ModelPart root) {
        this.root = root;
    }

    // A 16-pixel cube resting on the ground (model y 24), on a 64x32 texture.
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // x and z run from -8 to 8, which centres the cube; y runs from -16 to 0 from the offset,
        // so the bottom face sits exactly at the offset.
        mesh.getRoot().addOrReplaceChild("body",
                CubeListBuilder.create().addBox(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * There are no parts to pose, so this method is left empty.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        // The packed colour goes through unchanged, so the tint and alpha come from the caller.
        root.render(pose, buffer, light, overlay, color);
    }
}
