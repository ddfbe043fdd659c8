/*
 * Computes the jarred brain's bob, experience wobble and yaw smoothing, driven by a game-time
 * clock that wraps at 72000 ticks.
 */
package com.cytevia.thaumaturge.client.render.blockentity;

import net.minecraft.util.Mth;

final class JarBrainRenderMath {
    static final float BOB_PERIOD = 76.0F;
    static final float BOB_AMPLITUDE = 0.022F;
    static final float XP_PERIOD = 5.0F;
    static final long CLOCK_WRAP = 72000L;

    private JarBrainRenderMath() {
    }

    static float age(long gameTime, float partialTick) {
        // Wrapping keeps the float small enough to hold the partial tick precisely.
        return Math.floorMod(gameTime, CLOCK_WRAP) + partialTick;
    }

    static float bobOffset(long gameTime, float partialTick, long blockSeed) {
        float animationAge = age(gameTime, partialTick);
        // The seed mod 76 ticks offsets neighbouring jars within one bob cycle.
        long phase = Math.floorMod(blockSeed, (long) BOB_PERIOD);
        return BOB_AMPLITUDE * Mth.sin(Mth.TWO_PI * (animationAge + phase) / BOB_PERIOD);
    }

    /**
     * Scales a sine with a period of about 31 ticks by the fill level, so an empty jar stays
     * still.
     */
    static float xpResponse(float animationAge, int xp, int maxXp) {
        float fill = Mth.clamp((float) xp / maxXp, 0.0F, 1.0F);
        return fill * Mth.sin(animationAge / XP_PERIOD);
    }

    static int visibleXp(int xp, int maxXp) {
        // A negative maxXp caps the result at 0.
        return Mth.clamp(xp, 0, Math.max(0, maxXp));
    }

    static float interpolateYaw(float previous, float current, float partialTick) {
        float delta = current - previous;
        // Wraps delta into [-π, π) so the turn goes the short way: turning from 3.0 to -3.0 gives
        // a delta of 0.28, not -6.0.
        delta -= Mth.TWO_PI * Mth.floor((delta + Mth.PI) / Mth.TWO_PI);
        return previous + delta * partialTick;
    }
}
