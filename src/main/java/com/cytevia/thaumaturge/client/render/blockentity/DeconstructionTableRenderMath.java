package com.cytevia.thaumaturge.client.render.blockentity;

import net.minecraft.util.Mth;

/**
 * Animation maths for the deconstruction table, kept free of render and level classes.
 */
final class DeconstructionTableRenderMath {
    private static final float ITEM_BOB_HEIGHT = 0.045F;
    private static final float ITEM_BOB_PERIOD = 90.0F;
    private static final float GLOW_ALPHA = 0.28F;
    private static final float GLOW_ALPHA_SWING = 0.08F;
    private static final float GLOW_PULSE_PERIOD = 60.0F;

    private DeconstructionTableRenderMath() {
    }

    static float itemBob(float ticks) {
        // One full bob takes 90 ticks and rises or falls at most 0.045 block.
        return Mth.sin(ticks * Mth.TWO_PI / ITEM_BOB_PERIOD) * ITEM_BOB_HEIGHT;
    }

    static float glowAlpha(float ticks) {
        // Alpha swings between 0.20 and 0.36 over 60 ticks.
        return GLOW_ALPHA + Mth.sin(ticks * Mth.TWO_PI / GLOW_PULSE_PERIOD) * GLOW_ALPHA_SWING;
    }

    // Negative: the aspects spin backwards, one degree per tick.
    static float aspectSpin(float ticks) {
        return -ticks;
    }
}
