package com.cytevia.thaumaturge.client.model;

import net.minecraft.util.Mth;

/** Integer light formulas for animated wand parts. */
final class WandLightMath {

// The brightest light component.
        private static final int MAX_LIGHT_LEVEL = 240;

        // Centre of the focus pulse.
        private static final int FOCUS_BASE = 218;

        // Swing of the focus pulse.
        private static final int FOCUS_AMPLITUDE = 10;

        // Tick divisor slowing the focus pulse.
        private static final float FOCUS_PERIOD = 3.0F;

        // Centre of the glow flicker.
        private static final int GLOW_BASE = 226;

        // The bounded flicker amplitude.
        private static final int GLOW_AMPLITUDE = 5;

        // The primary flicker rate.
        private static final float GLOW_RATE = 2.7F;

        // The slower drift rate multiplied against the primary one.
        private static final float GLOW_DRIFT_RATE = 1.13F;

        private WandLightMath() {}

        /** The focus pulse at a fractional animation tick. */
        static int focus(float ticks) {
                // With these constants the level stays within 208 to 228, below the 240 cap. The
                // sine period is 3 * 2 * pi, or about 18.8 ticks.
                int level = Math.min(
                        MAX_LIGHT_LEVEL, FOCUS_BASE + Math.round(Mth.sin(ticks / FOCUS_PERIOD) * FOCUS_AMPLITUDE));
                return smoothPacked(level);
        }

        /** The flickering glow at a fractional animation tick. */
        static int glow(float ticks) {
                // The product of sine and cosine stays within -1 to 1, so the glow ranges over 221
                // to 231.
                float flicker = Mth.sin(ticks * GLOW_RATE) * Mth.cos(ticks * GLOW_DRIFT_RATE);
                int level = Math.min(MAX_LIGHT_LEVEL, GLOW_BASE + Math.round(flicker * GLOW_AMPLITUDE));
                return smoothPacked(level);
        }

        /** The packed pair that lights sky and block equally. */
        static int smoothPacked(int level) {
                // Out-of-range input is clamped, so a negative level becomes 0 and anything above
                // 240 becomes 240.
                int component = Mth.clamp(level, 0, MAX_LIGHT_LEVEL);
                // Block light goes in the low 16 bits and sky light in the high 16. Level 218
                // packs to 0x00DA00DA.
                return component | component << 16;
        }
}
