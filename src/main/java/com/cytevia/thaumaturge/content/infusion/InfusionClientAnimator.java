/*
 * Steps two client animation values once per tick from their previous values; the caller keeps the
 * state between calls.
 */
package com.cytevia.thaumaturge.content.infusion;

final class InfusionClientAnimator {
    private static final float FULLY_AWAKE = 1.0F;
    private static final float WAKE_GROWTH = 0.1F;
    private static final float WAKE_CREEP = 0.001F;
    private static final float SLEEP_DECAY = 0.1F;
    private static final float SLEEP_SNAP = 0.001F;
    private static final int SWAY_SETTLED_TICKS = 50;
    private static final int SWAY_WIND_DOWN = 2;

    private InfusionClientAnimator() {
    }

    /**
     * Stopping clamps the count to 50 and then drops it by 2 per call, so 120 becomes 48, then 46,
     * down to 0.
     */
    static int craftTicks(int previousTicks, boolean crafting) {
        if (!crafting) {
            return Math.max(0, Math.min(previousTicks, SWAY_SETTLED_TICKS) - SWAY_WIND_DOWN);
        }
        return previousTicks + 1;
    }

    static float startUp(float previousStartUp, boolean active) {
        if (active && previousStartUp < FULLY_AWAKE) {
            // Growth is 10% of the current value but at least 0.001, so from 0 it creeps 0.001,
            // 0.002 and then speeds up geometrically, capped at 1.0.
            return Math.min(FULLY_AWAKE, previousStartUp + Math.max(previousStartUp * WAKE_GROWTH, WAKE_CREEP));
        }
        if (!active && previousStartUp > 0.0F) {
            // Decay is 10% per call, so 0.5 becomes 0.45; anything under 0.001 snaps to exactly 0.
            float next = previousStartUp - previousStartUp * SLEEP_DECAY;
            return next < SLEEP_SNAP ? 0.0F : next;
        }
        return previousStartUp;
    }
}
