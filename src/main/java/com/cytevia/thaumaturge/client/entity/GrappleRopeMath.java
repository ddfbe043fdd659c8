/*
 * Samples a rope from the hook, taken as the origin, to the thrower at hookToThrower. It adds a
 * travelling wave on each world axis that is zero at both ends.
 */
package com.cytevia.thaumaturge.client.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

final class GrappleRopeMath {
    private static final int MIN_SEGMENTS = 2;
    private static final float SAMPLES_PER_BLOCK = 5.0F;
    private static final double WAVE_BLOCKS_PER_AMPLITUDE = 0.9;
    // A different wavelength per axis.
    private static final double WAVE_LENGTH_X = 1.3;
    private static final double WAVE_LENGTH_Y = 1.75;
    private static final double WAVE_LENGTH_Z = 2.2;
    private static final double WAVE_DRIFT = 0.35;
    private static final double HOOK_RAMP = 8.0;
    private static final double THROWER_FADE_POWER = 1.5;

    private GrappleRopeMath() {
    }

    static List<Vec3> points(Vec3 hookToThrower, float amplitude, float ageInTicks) {
        double span = hookToThrower.length();
        // Takes about five samples per block, with at least three. The list holds samples + 1
        // points so that both ends are included, so a 2-block span gives 10 samples and 11 points.
        int samples = Math.max(MIN_SEGMENTS + 1, (int) Math.ceil(span * SAMPLES_PER_BLOCK));
        double wave = amplitude * WAVE_BLOCKS_PER_AMPLITUDE;
        // Drift grows by 0.35 radians per tick, so the wave travels along the rope over time.
        double drift = ageInTicks * WAVE_DRIFT;
        List<Vec3> points = new ArrayList<>(samples + 1);
        for (int i = 0; i <= samples; i++) {
            double along = (double) i / samples;
            double distance = along * span;
            // Zero at both ends: ramps up quickly from the hook and fades out toward the thrower.
            double envelope = wave * Math.min(1.0, along * HOOK_RAMP) * Math.pow(1.0 - along, THROWER_FADE_POWER);
            // The hook ramp reaches full height at along 0.125, and at along 0.5 the envelope is
            // wave * 0.354. The offsets run along the world axes, not across the rope.
            double x = envelope * Math.sin(distance / WAVE_LENGTH_X * Mth.TWO_PI - drift);
            double y = envelope * Math.sin(distance / WAVE_LENGTH_Y * Mth.TWO_PI - drift);
            double z = envelope * Math.sin(distance / WAVE_LENGTH_Z * Mth.TWO_PI - drift);
            points.add(new Vec3(
                    hookToThrower.x * along + x,
                    hookToThrower.y * along + y,
                    hookToThrower.z * along + z));
        }
        return points;
    }
}
