/*
 * Maps the node stabilizer's transfer amount, charge buffer and tick clock to arm engagement,
 * transducer extension and glow colours. Engagement feeds the bubble alpha, and each arm's glow
 * pulse is offset in phase.
 */
package com.cytevia.thaumaturge.client.render.blockentity;

import net.minecraft.util.FastColor;

final class NodeStabilizerRenderMath {
    static final float ARM_SLIDE = 0.37F;
    private static final float TRANSDUCER_GLOW_FLOOR = 0.25F;
    private static final float TRANSDUCER_GLOW_RANGE = 0.75F;
    private static final float GLOW_BASE = 0.78F;
    private static final float GLOW_AMPLITUDE = 0.22F;
    private static final float GLOW_PERIOD = 44.0F;
    private static final float GLOW_ARM_PHASE = 0.6F;
    private static final float BUBBLE_OPACITY = 0.3F;
    private static final float BUBBLE_PULSE_BASE = 0.7F;
    private static final float BUBBLE_PERIOD = 90.0F;

    private NodeStabilizerRenderMath() {
    }

    /**
     * Transferring 37 or more engages fully, and 0 or less not at all.
     */
    static float engagement(int transferred) {
        return Math.clamp(transferred / 37.0F, 0.0F, 1.0F);
    }

    /**
     * A buffer of 1000 or more extends the transducer fully.
     */
    static float transducerExtension(float chargeBuffer) {
        return Math.clamp(chargeBuffer / 1000.0F, 0.0F, 1.0F);
    }

    // Never fully dark: the glow rises from a floor as the transducer extends.
    static float transducerGlow(float extension) {
        return TRANSDUCER_GLOW_FLOOR + Math.clamp(extension, 0.0F, 1.0F) * TRANSDUCER_GLOW_RANGE;
    }

    /**
     * The pulse runs from 0.56 to 1.0 every 44 ticks, with each arm 0.6 radians later. Glow times
     * pulse, clamped, becomes the alpha over the tint's RGB, so glow 1 at a pulse peak gives 255.
     */
    static int glowColor(int tint, float glow, float ticks, int arm) {
        float pulse = GLOW_BASE + GLOW_AMPLITUDE * (float) Math.sin(Math.TAU * ticks / GLOW_PERIOD + arm * GLOW_ARM_PHASE);
        int alpha = Math.round(Math.clamp(glow * pulse, 0.0F, 1.0F) * 255.0F);
        return FastColor.ARGB32.color(alpha, tint);
    }

    /**
     * breath runs 0–1 every 90 ticks and pulse runs 0.7–1.0. At full engagement the alpha moves
     * between 0.21 and 0.3, and with nothing transferred it is 0.
     */
    static float bubbleAlpha(int transferred, float ticks) {
        float breath = 0.5F + 0.5F * (float) Math.sin(Math.TAU * ticks / BUBBLE_PERIOD);
        float pulse = BUBBLE_PULSE_BASE + breath * BUBBLE_OPACITY;
        return engagement(transferred) * BUBBLE_OPACITY * pulse;
    }
}
