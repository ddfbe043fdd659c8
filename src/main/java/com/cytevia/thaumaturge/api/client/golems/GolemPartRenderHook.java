/*
 * Client render callbacks for one golem part mesh. Every method has a default, so an implementer
 * overrides only the steps it needs.
 */
package com.cytevia.thaumaturge.api.client.golems;

import com.cytevia.thaumaturge.api.golems.parts.GolemPartModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;

public interface GolemPartRenderHook {

    /**
     * The default does nothing, leaving the pose stack exactly as the rig set it.
     */
    default void posePiece(String piece, GolemPartRenderView golem, PoseStack pose, GolemPartModel.LimbSide limbSide) {}

    default void decoratePiece(String piece, GolemPartRenderView golem, PoseStack pose, MultiBufferSource bufferSource,
                               GolemPartModel.LimbSide limbSide) {}

    /**
     * The aim defaults return the rig's value unchanged, so a hook that does not override them
     * leaves the arm where the rig put it.
     */
    default float aimArmPitch(GolemPartRenderView golem, GolemPartModel.LimbSide limbSide, float rigPitch) {
        return rigPitch;
    }

    default float aimArmYaw(GolemPartRenderView golem, GolemPartModel.LimbSide limbSide, float rigYaw) {
        return rigYaw;
    }

    default float aimArmRoll(GolemPartRenderView golem, GolemPartModel.LimbSide limbSide, float rigRoll) {
        return rigRoll;
    }
}
