package com.cytevia.thaumaturge.client.effect.instance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Resolves the caster a beam is drawn from and the point on the caster where
 * the beam starts, client-side.
 */
public final class BeamAnchor {

    /** A fixed fraction of the bounding-box height. */
    private static final double CHEST_HEIGHT_FRACTION = 0.6D;

    /** How far below the chest the held hand sits. */
    private static final double HAND_DROP = 0.18D;

    /**
     * Offsets in blocks: 0.25 ahead of the body, 0.32 to the hand's side, 0.2 along the look
     * vector.
     */
    private static final double CHEST_FORWARD = 0.25D;
    private static final double HAND_SIDEWAYS = 0.32D;
    private static final double LOOK_NUDGE = 0.20D;

    private BeamAnchor() {
    }

    /** {@code null} when the caster is missing or no longer alive. */
    public static @Nullable LivingEntity find(int casterEntityId) {
        ClientLevel level = Minecraft.getInstance().level;

        if (level == null) {
            return null;
        }

        Entity entity = level.getEntity(casterEntityId);

        // An absent id, a non-living entity or a dead one all give null.
        if (entity instanceof LivingEntity living && living.isAlive()) {
            return living;
        }

        return null;
    }

    /**
     * Where the beam is cast from: in front of the chest, at the side of the
     * hand in use, nudged towards the look direction.
     */
    public static Vec3 castPoint(LivingEntity caster, float partialTick) {
        Vec3 feet = caster.getPosition(partialTick);

        // Yaw 0 gives forward (0, 1), facing +Z, and side (-1, 0), so a positive sideways value
        // moves towards the right arm.
        double yaw = caster.getViewYRot(partialTick) * Mth.DEG_TO_RAD;
        double forwardX = -Math.sin(yaw);
        double forwardZ = Math.cos(yaw);

        double sideways = handSide(caster) == HumanoidArm.RIGHT ? HAND_SIDEWAYS : -HAND_SIDEWAYS;
        double sideX = -forwardZ;
        double sideZ = forwardX;

        Vec3 look = caster.getViewVector(partialTick);

        double x = feet.x + forwardX * CHEST_FORWARD + sideX * sideways + look.x * LOOK_NUDGE;
        // For a 1.8-tall caster looking level, this is 1.8 × 0.6 − 0.18 = 0.90 above the feet.
        double y = feet.y + caster.getBbHeight() * CHEST_HEIGHT_FRACTION - HAND_DROP + look.y * LOOK_NUDGE;
        double z = feet.z + forwardZ * CHEST_FORWARD + sideZ * sideways + look.z * LOOK_NUDGE;

        return new Vec3(x, y, z);
    }

    private static HumanoidArm handSide(LivingEntity caster) {
        HumanoidArm main = caster.getMainArm();

        // Only off-hand use flips the side; otherwise the main arm is used, even when nothing is
        // in use.
        if (caster.isUsingItem() && caster.getUsedItemHand() == InteractionHand.OFF_HAND) {
            return main.getOpposite();
        }

        return main;
    }
}
