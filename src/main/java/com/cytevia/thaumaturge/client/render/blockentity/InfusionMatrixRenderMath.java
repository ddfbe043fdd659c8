package com.cytevia.thaumaturge.client.render.blockentity;

import net.minecraft.util.Mth;

/**
 * Animation maths for the infusion matrix, kept free of render and level classes, matching
 * {@link DeconstructionTableRenderMath}.
 */
final class InfusionMatrixRenderMath {
    // Salts select independent unit() values for the same index.
    static final int SALT_X = 0;
    static final int SALT_Y = 1;
    static final int SALT_Z = 2;
    static final int SALT_LENGTH = 3;
    static final int SALT_WIDTH = 4;
    static final int SALT_PHASE = 5;
    // unit() salt slots consumed per index.
    static final int SALT_STRIDE = 8;
    // The top 24 hash bits make up the unit value.
    static final int HASH_SHIFT = 8;
    /**
     * This is 2^24, the divisor that maps the 24 kept bits into [0, 1).
     */
    static final float HASH_RANGE = 1 << (Integer.SIZE - HASH_SHIFT);
    private static final float DRIFT_PERIOD_MIN = 28.0F;
    private static final float DRIFT_PERIOD_SPREAD = 22.0F;
    private static final int DRIFT_INDEX_BASE = 8;
    private static final float INSTABILITY_CAP = 8.0F;
    private static final float CRAFT_SWAY = 2.2F;
    private static final float UNSTABLE_GAIN = 0.12F;
    private static final float INSTABILITY_RAMP_TICKS = 50.0F;
    private static final float GLOW_BASE = 0.32F;
    private static final float GLOW_SWING = 0.14F;
    private static final float GLOW_PERIOD = 56.0F;
    private static final float GLOW_PHASE_STEP = 0.8F;
    private static final int SPIKE_COUNT = 40;
    // Per-spike indices sit clear of the drift indices.
    private static final int SPIKE_INDEX_BASE = 16;
    // Base corners per spike, spaced evenly around the tip axis.
    private static final int SPIKE_CORNERS = 3;
    private static final int AXES = 3;
    private static final int SPIKE_STRIDE = SPIKE_CORNERS * AXES + AXES;
    private static final float SPIKE_REACH = 1.6F;
    private static final float SPIKE_SHORTEST = 0.45F;
    private static final float SPIKE_WIDTH_MIN = 0.025F;
    private static final float SPIKE_WIDTH_SPREAD = 0.035F;
    // Near-vertical spikes would land the up-helper parallel to them and collapse the basis.
    private static final float VERTICAL_AXIS_LIMIT = 0.9F;

    private InfusionMatrixRenderMath() {
    }

    static float unit(int index, int salt) {
        // Each index owns 8 consecutive slots. Index 2 with salt 3 hashes 19.
        return (Mth.murmurHash3Mixer(Mth.murmurHash3Mixer(index * SALT_STRIDE + salt)) >>> HASH_SHIFT) / HASH_RANGE;
    }

    static float drift(float time, int index, int salt) {
        int key = DRIFT_INDEX_BASE + index;
        // The period runs from 28 to 50 ticks.
        float period = DRIFT_PERIOD_MIN + DRIFT_PERIOD_SPREAD * unit(key, salt);
        // The phase salt is SALT_PHASE + salt. It stays inside this index's 8 slots only while
        // salt is 2 or less.
        return Mth.sin(Mth.TWO_PI * (time / period + unit(key, SALT_PHASE + salt)));
    }

    // A stable number of 90-degree turns, 0 to 3, per index and salt.
    static int quarterTurns(int index, int salt) {
        // unit() is below 1, so truncation gives 0 to 3.
        return (int) (unit(index, salt) * 4.0F);
    }

    // Motion ramps up over the first craft ticks; a negative stability raises the target, up to a cap.
    static float instability(float stability, int craftTicks) {
        // Stability -20 gives a target of 2.2 + 2.4 = 4.6. The cap of 8 is reached near stability
        // -48.3.
        float target = stability >= 0.0F
                ? CRAFT_SWAY
                : Math.min(INSTABILITY_CAP, CRAFT_SWAY - stability * UNSTABLE_GAIN);
        // The value starts at 1 at tick 0 and reaches the target at 50 ticks. At 25 ticks it is
        // halfway.
        float ramp = Math.min(craftTicks, INSTABILITY_RAMP_TICKS) / INSTABILITY_RAMP_TICKS;
        return Mth.lerp(ramp, 1.0F, target);
    }

    static float glow(float time, float startUp, int index) {
        // Before scaling by startUp, the glow ranges from 0.18 to 0.46.
        return startUp * (GLOW_BASE + GLOW_SWING * Mth.sin(Mth.TWO_PI * time / GLOW_PERIOD + index * GLOW_PHASE_STEP));
    }

    static int spikeCount() {
        return SPIKE_COUNT;
    }

    static int spikeStride() {
        return SPIKE_STRIDE;
    }

    // Stride-12 blocks: the unit tip direction first, then three base-corner positions.
    static float[] buildSpikes() {
        float[] spikes = new float[SPIKE_COUNT * SPIKE_STRIDE];
        for (int spike = 0; spike < SPIKE_COUNT; spike++) {
            int key = SPIKE_INDEX_BASE + spike;
            // A uniform height and a uniform heading give directions spread evenly over the
            // sphere.
            float dy = 1.0F - 2.0F * unit(key, SALT_Y);
            // ring makes (dx, dy, dz) unit length. The max guards against a tiny negative from
            // rounding.
            float ring = Mth.sqrt(Math.max(0.0F, 1.0F - dy * dy));
            float heading = Mth.TWO_PI * unit(key, SALT_X);
            float dx = Mth.cos(heading) * ring;
            float dz = Mth.sin(heading) * ring;
            float length = Mth.lerp(unit(key, SALT_LENGTH), SPIKE_SHORTEST, 1.0F);
            // Widths are divided by SPIKE_REACH, giving 0.025 to 0.06 in units of the reach.
            float width = (SPIKE_WIDTH_MIN + SPIKE_WIDTH_SPREAD * unit(key, SALT_WIDTH)) / SPIKE_REACH;
            boolean steep = Math.abs(dy) > VERTICAL_AXIS_LIMIT;
            float helperX = steep ? 1.0F : 0.0F;
            float helperY = steep ? 0.0F : 1.0F;
            // p is the helper crossed with the tip direction, so it is perpendicular to the tip.
            float px = helperY * dz;
            float py = -helperX * dz;
            float pz = helperX * dy - helperY * dx;
            // This is never zero. A non-steep spike has ring of at least about 0.44, and a steep
            // spike has a p length of at least |dy| > 0.9.
            float pLength = Mth.sqrt(px * px + py * py + pz * pz);
            px /= pLength;
            py /= pLength;
            pz /= pLength;
            // q is the tip crossed with p. Both are unit and perpendicular, so q is unit without
            // normalising.
            float qx = dy * pz - dz * py;
            float qy = dz * px - dx * pz;
            float qz = dx * py - dy * px;
            int base = spike * SPIKE_STRIDE;
            spikes[base] = dx;
            spikes[base + 1] = dy;
            spikes[base + 2] = dz;
            for (int corner = 0; corner < SPIKE_CORNERS; corner++) {
                float turn = Mth.TWO_PI * corner / SPIKE_CORNERS;
                float across = Mth.cos(turn) * width;
                float along = Mth.sin(turn) * width;
                // Corners land at offsets 3, 6 and 9 in each block of 12.
                int at = base + SPIKE_CORNERS + corner * AXES;
                // Each corner sits on the tip axis at the spike's length, offset by the width in
                // the p-q plane, at 0, 120 and 240 degrees.
                spikes[at] = dx * length + px * across + qx * along;
                spikes[at + 1] = dy * length + py * across + qy * along;
                spikes[at + 2] = dz * length + pz * across + qz * along;
            }
        }
        return spikes;
    }
}
