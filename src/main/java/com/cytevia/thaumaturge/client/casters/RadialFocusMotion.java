/*
 * Animation timing helpers: change turns frame time into progress relative to duration, and
 * easeOutCubic eases that progress.
 */
package com.cytevia.thaumaturge.client.casters;

final class RadialFocusMotion {

    private static final float SCALE_MIN = 0.0f;
    private static final float SCALE_MAX = 1.0f;

    private RadialFocusMotion() {}

    static float change(long now, long previous, long duration, long maxFrameDelta) {
        if (duration <= 0 || maxFrameDelta <= 0) {
            return 0.0f;
        }
        // Clamps the frame gap to 0..maxFrameDelta, so a gap of 50 with cap 20 and duration 200
        // yields 0.1.
        long elapsed = Math.max(0, Math.min(now - previous, maxFrameDelta));
        return (float) elapsed / duration;
    }

    static float easeOutCubic(float scale) {
        float inverse = SCALE_MAX - Math.max(SCALE_MIN, Math.min(scale, SCALE_MAX));
        return SCALE_MAX - inverse * inverse * inverse;
    }
}
