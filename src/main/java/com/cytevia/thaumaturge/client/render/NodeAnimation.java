/*
 * Turns a node's potential, the tick clock and its modifier into aura render values. charge() maps
 * potential into 0–1, and that charge sets both the range a shell's radius pulses through and the
 * core size. Shells pulse and turn on periods and phases that depend on their index.
 */
package com.cytevia.thaumaturge.client.render;

import com.cytevia.thaumaturge.api.nodes.NodeModifier;

import net.minecraft.util.Mth;

import org.jspecify.annotations.Nullable;

/**
 * Pure animation maths for aura nodes, kept free of GPU and registry state.
 */
public final class NodeAnimation {
    private NodeAnimation() {
    }

    /**
     * 50 potential or more gives full charge, 25 gives 0.5, and anything negative gives 0.
     */
    public static float charge(int effectivePotential) {
        return Mth.clamp(effectivePotential / 50.0F, 0.0F, 1.0F);
    }

    /**
     * At charge 0, low and high are both 0.21, so the shell holds still; at charge 1 it breathes
     * between 0.46 and 0.96. The period repeats every five shells, but the phase offset keeps
     * growing with the index.
     */
    public static float shellRadius(float charge, float ticks, int shell) {
        float low = Mth.lerp(charge, 0.21F, 0.46F);
        float high = Mth.lerp(charge, 0.21F, 0.96F);
        float pulse = pulse(ticks, 82.0F + 11.0F * (shell % 5), shell * 0.29F);
        return Mth.lerp(pulse, low, high);
    }

    /**
     * One full turn takes 520 to 849 ticks, depending on shell % 8, and the result is in radians.
     */
    public static float shellAngle(float ticks, int shell) {
        double turn = cycle(ticks, 520.0F + 47.0F * (shell % 8), shell * 0.17F);
        return (float) (turn * Mth.TWO_PI);
    }

    public static float coreRadius(float meanCharge) {
        return Mth.lerp(meanCharge, 0.115F, 0.425F);
    }

    /**
     * A null modifier leaves the base unchanged, while FADING flickers between 0.12 and 0.56 of
     * it.
     */
    public static float opacity(float base, @Nullable NodeModifier modifier, float ticks) {
        float gain = switch (modifier) {
            case FADING -> Mth.lerp(pulse(ticks, 46.0F, 0.35F), 0.12F, 0.56F);
            case BRIGHT -> 1.4F;
            case PALE -> 0.7F;
            case null -> 1.0F;
        };
        return Mth.clamp(base * gain, 0.0F, 1.0F);
    }

    /**
     * cycle gives the position in the period from 0 to 1, triangle folds that into 0→1→0, and
     * smoothstep eases both ends, so the pulse peaks half a period in.
     */
    private static float pulse(float ticks, float period, float phase) {
        float triangle = (float) (1.0 - Math.abs(2.0 * cycle(ticks, period, phase) - 1.0));
        return triangle * triangle * (3.0F - 2.0F * triangle);
    }

    /**
     * phase is counted in whole cycles; taking the fractional part keeps the result in [0, 1).
     */
    private static double cycle(float ticks, float period, float phase) {
        double value = (double) ticks / period + phase;
        return value - Math.floor(value);
    }
}
