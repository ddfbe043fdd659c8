/*
 * Each tick moves a trailing point toward the wearer, adds the wearer's horizontal movement to a
 * walk distance and eases a bob value. The getters blend the previous and current values for
 * rendering between ticks. The wearer must call tick once per game tick for the follow and ease
 * rates to hold.
 */
package com.cytevia.thaumaturge.content.entity.cloak;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * A cloak's trailing point, walk distance and bob for a wearer that is not a player, kept the
 * way players keep theirs: each value has its previous tick's copy, read back interpolated.
 */
public final class CloakTracker {
    // The cloak closes a quarter of the gap each tick, and jumps to the wearer after a teleport.
    private static final double FOLLOW = 0.25D;
    /**
     * Checked per axis, not as a straight-line distance.
     */
    private static final double SNAP_DISTANCE = 10.0D;
    // Blocks walked count 0.6 each, the scale of a player's walk distance, so one sway fits both.
    private static final float WALK_SCALE = 0.6F;
    private static final float MAX_BOB = 0.1F;
    private static final float BOB_EASE = 0.4F;

    /**
     * Starts at the origin, so the first tick snaps to any wearer more than 10 blocks from it on
     * some axis.
     */
    private double x;
    private double y;
    private double z;
    private double xO;
    private double yO;
    private double zO;
    private float walkDistance;
    private float walkDistanceO;
    private float bob;
    private float bobO;

    public void tick(Entity wearer) {
        // The copies are taken first, so the getters blend from last tick's values to the new
        // ones.
        xO = x;
        yO = y;
        zO = z;
        walkDistanceO = walkDistance;
        bobO = bob;
        double dx = wearer.getX() - x;
        double dy = wearer.getY() - y;
        double dz = wearer.getZ() - z;
        if (Math.abs(dx) > SNAP_DISTANCE || Math.abs(dy) > SNAP_DISTANCE || Math.abs(dz) > SNAP_DISTANCE) {
            // Setting the previous copies as well keeps the interpolation from drawing the cloak
            // sweeping across the jump.
            x = xO = wearer.getX();
            y = yO = wearer.getY();
            z = zO = wearer.getZ();
        } else {
            // Example: a wearer 4 blocks ahead pulls the point 1 block closer, leaving a gap of 3.
            x += dx * FOLLOW;
            y += dy * FOLLOW;
            z += dz * FOLLOW;
        }
        // Uses the wearer's own previous-tick position, so vertical movement adds nothing to walk
        // or bob.
        double stepX = wearer.getX() - wearer.xo;
        double stepZ = wearer.getZ() - wearer.zo;
        float moved = (float) Math.sqrt(stepX * stepX + stepZ * stepZ);
        walkDistance += moved * WALK_SCALE;
        // Bob eases towards the ground speed and settles to zero in the air.
        bob += ((wearer.onGround() ? Math.min(MAX_BOB, moved) : 0.0F) - bob) * BOB_EASE;
    }

    public double x(float partialTick) {
        // A partialTick of 0 gives last tick's value and 1 gives the current one.
        return Mth.lerp(partialTick, xO, x);
    }

    public double y(float partialTick) {
        return Mth.lerp(partialTick, yO, y);
    }

    public double z(float partialTick) {
        return Mth.lerp(partialTick, zO, z);
    }

    public float walkDistance(float partialTick) {
        return Mth.lerp(partialTick, walkDistanceO, walkDistance);
    }

    public float bob(float partialTick) {
        return Mth.lerp(partialTick, bobO, bob);
    }
}
