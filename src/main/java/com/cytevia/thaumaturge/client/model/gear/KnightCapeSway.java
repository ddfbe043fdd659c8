package com.cytevia.thaumaturge.client.model.gear;

import com.cytevia.thaumaturge.content.entity.cloak.CloakTracker;
import com.cytevia.thaumaturge.content.entity.cloak.CloakWearer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The sway pose of a cape, sampled from the wearer's movement: a vertical flap, a lean
 * proportional to horizontal speed, and a side lean. All values are in degrees.
 * Sampling and application are split so the rotation math can be used without a pose stack.
 */
record KnightCapeSway(float flap, float lean, float sideLean) {
    // Blocks of vertical movement -> degrees of flap.
    private static final float FLAP_PER_BLOCK = 10.0F;
    private static final float FLAP_MIN = -6.0F;
    private static final float FLAP_MAX = 32.0F;
    // Blocks of horizontal movement -> degrees of lean.
    private static final float LEAN_PER_BLOCK = 100.0F;
    private static final float LEAN_MAX = 150.0F;
    // Side lean, degrees, capped in both directions.
    private static final float SIDE_LEAN_LIMIT = 20.0F;
    // Walk-distance multiplier for the step flap.
    private static final float STEP_FREQUENCY = 6.0F;
    private static final float STEP_FLAP = 32.0F;
    // Share of lean and side lean that goes into the applied rotation.
    private static final float LEAN_SHARE = 0.5F;
    private static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180);

    private static final KnightCapeSway STILL = new KnightCapeSway(0.0F, 0.0F, 0.0F);

    /**
     * Players use the vanilla cloak fields, CloakWearer entities use their own tracker, and any
     * other entity gets a zero pose.
     */
    static KnightCapeSway sample(LivingEntity entity, float partialTick) {
        if (entity instanceof Player player) {
            return fromPlayer(player, partialTick);
        }
        if (entity instanceof CloakWearer wearer) {
            return fromCloak(entity, wearer.cloak(), partialTick);
        }
        return STILL;
    }

    static KnightCapeSway fromPlayer(Player player, float partialTick) {
        double dx = Mth.lerp(partialTick, player.xCloakO, player.xCloak)
                - Mth.lerp(partialTick, player.xo, player.getX());
        double dy = Mth.lerp(partialTick, player.yCloakO, player.yCloak)
                - Mth.lerp(partialTick, player.yo, player.getY());
        double dz = Mth.lerp(partialTick, player.zCloakO, player.zCloak)
                - Mth.lerp(partialTick, player.zo, player.getZ());
        float step = Mth.sin(Mth.lerp(partialTick, player.walkDistO, player.walkDist) * STEP_FREQUENCY)
                * STEP_FLAP * Mth.lerp(partialTick, player.oBob, player.bob);
        // The forward lean fades with the square of the fall-flying time. After 5 ticks the scale
        // is 0.25, so 75% of the lean is kept, and from 10 ticks on there is no forward lean at
        // all.
        float fallFlyingTicks = player.getFallFlyingTicks() + partialTick;
        float fallFlyingScale = Mth.clamp(fallFlyingTicks * fallFlyingTicks / 100.0F, 0.0F, 1.0F);
        return fromDisplacement(dx, dy, dz, Mth.rotLerp(partialTick, player.yBodyRotO, player.yBodyRot), step,
                1.0F - fallFlyingScale);
    }

    static KnightCapeSway fromCloak(LivingEntity entity, CloakTracker cloak, float partialTick) {
        double dx = cloak.x(partialTick) - Mth.lerp(partialTick, entity.xo, entity.getX());
        double dy = cloak.y(partialTick) - Mth.lerp(partialTick, entity.yo, entity.getY());
        double dz = cloak.z(partialTick) - Mth.lerp(partialTick, entity.zo, entity.getZ());
        float step = Mth.sin(cloak.walkDistance(partialTick) * STEP_FREQUENCY)
                * STEP_FLAP * cloak.bob(partialTick);
        return fromDisplacement(dx, dy, dz, Mth.rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot), step);
    }

    static KnightCapeSway fromDisplacement(double dx, double dy, double dz, float bodyYaw, float step) {
        return fromDisplacement(dx, dy, dz, bodyYaw, step, 1.0F);
    }

    // forwardLeanScale fades the forward lean out while the wearer is fall flying.
    private static KnightCapeSway fromDisplacement(double dx, double dy, double dz, float bodyYaw, float step,
            float forwardLeanScale) {
        float yaw = bodyYaw * DEGREES_TO_RADIANS;
        // This is the unit vector pointing behind the body. At yaw 0 it is (0, -1), so a cloak
        // trailing toward -Z counts as positive lean.
        double backX = Mth.sin(yaw);
        double backZ = -Mth.cos(yaw);
        // The step is added after the clamp, so flap can go past FLAP_MIN and FLAP_MAX. A dy of
        // 0.5 gives 5 degrees, and a dy of 4 is capped at 32.
        float flap = Mth.clamp((float) dy * FLAP_PER_BLOCK, FLAP_MIN, FLAP_MAX) + step;
        // A cloak 0.01 block behind the body gives 1 degree of lean. A cloak ahead of the body
        // gives no lean, because the floor is 0.
        float lean = Mth.clamp((float) (dx * backX + dz * backZ) * LEAN_PER_BLOCK * forwardLeanScale, 0.0F, LEAN_MAX);
        // This takes the part of the displacement perpendicular to the back vector, so it is
        // independent of the forward lean.
        float sideLean = Mth.clamp((float) (dx * backZ - dz * backX) * LEAN_PER_BLOCK, -SIDE_LEAN_LIMIT,
                SIDE_LEAN_LIMIT);
        return new KnightCapeSway(flap, lean, sideLean);
    }

    // Applies the pose as a rotation on top of the cape's own rotation, composed as matrices
    // and read back as ZYX euler angles.
    void swing(ModelPart cape) {
        // Flap counts in full, but only half of the lean does. Lean 40 with flap 5 gives 25
        // degrees of pitch.
        float pitch = (lean * LEAN_SHARE + flap) * DEGREES_TO_RADIANS;
        float roll = sideLean * LEAN_SHARE * DEGREES_TO_RADIANS;
        // The order X, then Z, then Y matters. Reordering changes the combined pose when pitch and
        // roll are both non-zero.
        Quaternionf sway = new Quaternionf().rotationX(pitch).rotateZ(roll).rotateY(-roll);
        // The cape's current angles are rebuilt as a ZYX matrix and the sway is applied after
        // them. Reading the result back as ZYX angles keeps the cape's own rotation.
        Vector3f euler = new Matrix3f().rotationZYX(cape.zRot, cape.yRot, cape.xRot).rotate(sway)
                .getEulerAnglesZYX(new Vector3f());
        cape.setRotation(euler.x, euler.y, euler.z);
    }
}
