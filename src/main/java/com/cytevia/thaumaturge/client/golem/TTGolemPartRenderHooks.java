/*
 * Registers client-side render hooks for six golem part meshes, each keyed by its mesh resource
 * location when the hook registration event is posted. The posePiece implementations check the
 * piece name or limb side they are given and rotate only the pieces they recognise, returning
 * early for the rest. The launcher hook instead rewrites the rig's arm pitch, yaw and roll while
 * the golem fights. The basket hook draws the second-hand item as extra geometry inside its own
 * push/pop. None of the hooks keeps fields; all motion comes from values read off the
 * GolemPartRenderView on each call, such as swing progress, age in ticks and wheel rotation.
 */
package com.cytevia.thaumaturge.client.golem;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.api.client.golems.GolemPartRenderHook;
import com.cytevia.thaumaturge.api.client.golems.GolemPartRenderView;
import com.cytevia.thaumaturge.api.client.golems.RegisterGolemPartRenderHooksEvent;
import com.cytevia.thaumaturge.api.golems.parts.GolemPartModel;
import com.cytevia.thaumaturge.client.render.ItemRenderHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/**
 * Registers the render hooks that animate and decorate Thaumaturge's own golem part meshes:
 * claw jaws, spinning grinders, launcher aiming, wheel rolling, hauler cargo and mirrored
 * pauldrons.
 */
@EventBusSubscriber(modid = "thaumaturge", value = Dist.CLIENT)
public final class TTGolemPartRenderHooks {

        /**
         * Each mesh location is the key under which onRegisterHooks registers the matching hook.
         */
        private static final ResourceLocation CLAWS_MESH =
                        TTIds.rl("models/mesh/golem_arms_claws.ttmesh");

        private static final ResourceLocation BREAKERS_MESH =
                        TTIds.rl("models/mesh/golem_arms_breakers.ttmesh");

        private static final ResourceLocation DARTS_MESH =
                        TTIds.rl("models/mesh/golem_arms_darter.ttmesh");

        private static final ResourceLocation WHEEL_MESH =
                        TTIds.rl("models/mesh/golem_legs_wheel.ttmesh");

        private static final ResourceLocation HAULER_MESH =
                        TTIds.rl("models/mesh/golem_hauler.ttmesh");

        private static final ResourceLocation PAULDRONS_MESH =
                        TTIds.rl("models/mesh/golem_armor_pauldrons.ttmesh");

        private TTGolemPartRenderHooks() {}

        // Constant spin plus an extra two turns eased in over the swing.
        static float grinderRotation(float ageInTicks, float swingProgress) {
                // inv falls from 1 to 0 as swing progress goes from 0 to 1, so 1 - inv cubed eases
                // out from 0 to 1 and scales the extra 720 degrees.
                float inv = 1.0F - swingProgress;
                // Worked example: at age 40 with no swing this gives 100 degrees; at age 40 and
                // swingProgress 0.5, inv is 0.5 and 1 - 0.125 = 0.875 adds 630, giving 730
                // degrees.
                return ageInTicks * 2.5F + 720.0F * (1.0F - inv * inv * inv);
        }

        /**
         * Each call maps one mesh location to a fresh hook instance.
         */
        @SubscribeEvent
        public static void onRegisterHooks(RegisterGolemPartRenderHooksEvent event) {
                event.register(CLAWS_MESH, new ClawJaws());
                event.register(BREAKERS_MESH, new GrinderSpin());
                event.register(DARTS_MESH, new LauncherAim());
                event.register(WHEEL_MESH, new WheelRoll());
                event.register(HAULER_MESH, new BasketCargo());
                event.register(PAULDRONS_MESH, new ShoulderMirror());
        }

        /**
         * Pivots a piece about the horizontal X-axis through {@code (pivotY, pivotZ)}, in the piece's
         * own local frame.
         */
        private static void rotateAboutX(PoseStack poseStack, float pivotY, float pivotZ, float degrees) {
                // Translating to the pivot, rotating, then translating back makes the turn happen
                // around (0, pivotY, pivotZ) instead of the piece origin; reordering these three
                // calls would move the pivot.
                poseStack.translate(0.0F, pivotY, pivotZ);
                poseStack.mulPose(Axis.XP.rotationDegrees(degrees));
                poseStack.translate(0.0F, -pivotY, -pivotZ);
        }

        /** Opens the two claw jaws in opposite directions while the golem swings. */
        private static final class ClawJaws implements GolemPartRenderHook {
                /**
                 * The peak jaw angle, reached when the sine in posePiece hits 1.
                 */
                private static final float MAX_OPEN_DEGREES = 34.0F;

                @Override
                public void posePiece(String partNameOrId, GolemPartRenderView golem,
                                PoseStack poseStack, GolemPartModel.LimbSide side) {
                        float sign;
                        // Only the two jaw pieces move, with opposite signs so they open apart;
                        // any other piece returns with the pose stack untouched.
                        if ("claw001".equals(partNameOrId)) {
                                sign = 1.0F;
                        } else if ("claw002".equals(partNameOrId)) {
                                sign = -1.0F;
                        } else {
                                return;
                        }
                        float sp = golem.swingProgress();
                        // With no swing the jaws stay closed and nothing is applied.
                        if (sp <= 0.0F) {
                                return;
                        }
                        // Squaring sp before the sine delays the peak: openness is 1 at sp ≈ 0.707
                        // and back to 0 at sp = 1; at sp = 0.5 it is sin(0.25π) ≈ 0.707, about 24
                        // degrees.
                        float openness = Mth.sin(sp * sp * Mth.PI);
                        float angle = sign * openness * MAX_OPEN_DEGREES;
                        // The hinge sits 0.01 up the piece's Y axis at its Z origin.
                        rotateAboutX(poseStack, 0.01F, 0.0F, angle);
                }
        }

        /** Spins the breaker grinders; the left one turns the opposite way with an offset. */
        private static final class GrinderSpin implements GolemPartRenderHook {
                @Override
                public void posePiece(String partNameOrId, GolemPartRenderView golem,
                                PoseStack poseStack, GolemPartModel.LimbSide side) {
                        // Only the grinder piece spins; other breaker pieces keep the rig's pose.
                        if (!"grinder".equals(partNameOrId)) {
                                return;
                        }
                        float r = grinderRotation(golem.ageInTicks(), golem.swingProgress());
                        // The left grinder negates the angle after adding 25 degrees, so r = 100
                        // becomes -125.
                        if (side == GolemPartModel.LimbSide.LEFT) {
                                r = -(r + 25.0F);
                        }
                        // No pivot translation here, so the grinder turns about the X axis through
                        // its own origin.
                        poseStack.mulPose(Axis.XP.rotationDegrees(r));
                }
        }

        /** Raises the launcher arms toward the head's pitch while fighting, damping the rig's own motion. */
        private static final class LauncherAim implements GolemPartRenderHook {
                @Override
                public float aimArmPitch(GolemPartRenderView golem, GolemPartModel.LimbSide side, float rigPitch) {
                        // Outside combat each aim method returns the rig's angle unchanged,
                        // leaving the default animation in charge.
                        if (!golem.fighting()) {
                                return rigPitch;
                        }
                        // headPitch is converted from degrees to radians so it can be combined
                        // with rigPitch and the -PI/2 term.
                        float headPitchRad = golem.headPitch() * Mth.DEG_TO_RAD;
                        // -PI/2 swings the arm a quarter turn, head pitch tilts it with the gaze,
                        // and only 12% of the rig motion remains; head pitch 0 and rigPitch 0.5
                        // give -1.5708 + 0.06 = -1.5108.
                        return -Mth.PI / 2.0F + headPitchRad + rigPitch * 0.12F;
                }

                @Override
                public float aimArmYaw(GolemPartRenderView golem, GolemPartModel.LimbSide side, float rigYaw) {
                        if (!golem.fighting()) {
                                return rigYaw;
                        }
                        // Yaw and roll use the same 0.12 damping as pitch, so aimed arms barely
                        // sway with the rig.
                        return rigYaw * 0.12F;
                }

                @Override
                public float aimArmRoll(GolemPartRenderView golem, GolemPartModel.LimbSide side, float rigRoll) {
                        if (!golem.fighting()) {
                                return rigRoll;
                        }
                        return rigRoll * 0.12F;
                }
        }

        // Rolls the wheel by the golem's wheel rotation.
        private static final class WheelRoll implements GolemPartRenderHook {
                @Override
                public void posePiece(String partNameOrId, GolemPartRenderView golem,
                                PoseStack poseStack, GolemPartModel.LimbSide side) {
                        if ("wheel".equals(partNameOrId)) {
                                // The angle is negated before rotating about +X, so a positive
                                // wheelRotation turns the wheel the negative way around that axis.
                                poseStack.mulPose(Axis.XP.rotationDegrees(-golem.wheelRotation()));
                        }
                }
        }

        /**
         * Draws the golem's second-hand item inside the hauler basket, placed differently for blocks
         * and for flat items.
         */
        private static final class BasketCargo implements GolemPartRenderHook {
                @Override
                public void decoratePiece(String partNameOrId, GolemPartRenderView golem,
                                PoseStack poseStack, MultiBufferSource buffers, GolemPartModel.LimbSide side) {
                        // Cargo is drawn only on the basket piece, and only when the golem holds
                        // something in its second hand.
                        if (!"basket".equals(partNameOrId) || !golem.hasSecondHandItem()) {
                                return;
                        }
                        // The push here and the pop after rendering keep the cargo's translate,
                        // rotate and scale from leaking into the caller's pose stack.
                        poseStack.pushPose();
                        if (golem.secondHandItemIsBlock()) {
                                // Second-hand item is a block - raised above the basket floor.
                                poseStack.translate(0.0F, 0.15F, 0.38F);
                                // Blocks are drawn at half size and flat items at 60%, both placed
                                // 0.38 forward along Z.
                                poseStack.scale(0.5F, 0.5F, 0.5F);
                        } else {
                                // Non-block - laid flat in the basket.
                                poseStack.translate(0.0F, 0.07F, 0.38F);
                                // The rotation comes after the translate, so it turns the item in
                                // place at the basket position rather than moving it.
                                poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
                                poseStack.scale(0.6F, 0.6F, 0.6F);
                        }
                        // Lit with the golem's own light coordinates and with no damage overlay
                        // tint.
                        ItemRenderHelper.render(
                                        golem.secondHandItem(), ItemDisplayContext.FIXED,
                                        poseStack, buffers, golem.lightCoords(),
                                        OverlayTexture.NO_OVERLAY, 0);
                        poseStack.popPose();
                }
        }

        /** Turns the left-side pauldron 180 degrees so one mesh serves both shoulders. */
        private static final class ShoulderMirror implements GolemPartRenderHook {
                @Override
                public void posePiece(String partNameOrId, GolemPartRenderView golem,
                                PoseStack poseStack, GolemPartModel.LimbSide side) {
                        // Right-side pieces pass through unchanged; the half turn about Y faces
                        // the left copy the opposite way.
                        if (side == GolemPartModel.LimbSide.LEFT) {
                                poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
                        }
                }
        }
}
