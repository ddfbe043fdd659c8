/*
 * Gives each flux scrubber a vertical bob of 0 to 0.055 blocks on a 140-tick eased triangle cycle,
 * offset per block by its seed.
 */
package com.cytevia.thaumaturge.client.render.blockentity;

final class FluxScrubberRenderMath {
    static final float PULSE_PERIOD = 140.0F;
    static final float PULSE_DEPTH = 0.055F;
    private static final long PHASE_RANGE = 1000L;

    private FluxScrubberRenderMath() {
    }

    static float bob(long gameTime, float partialTick, long blockSeed) {
        // floorMod keeps the offset in 0–999 ticks even for negative seeds.
        long phase = Math.floorMod(blockSeed, PHASE_RANGE);
        float cycle = (Math.floorMod(gameTime + phase, (long) PULSE_PERIOD) + partialTick) / PULSE_PERIOD;
        float triangle = 1.0F - Math.abs(2.0F * cycle - 1.0F);
        // Smoothstep gives 0 at the start and end of the cycle and full depth at tick 70.
        float eased = triangle * triangle * (3.0F - 2.0F * triangle);
        return eased * PULSE_DEPTH;
    }
}
