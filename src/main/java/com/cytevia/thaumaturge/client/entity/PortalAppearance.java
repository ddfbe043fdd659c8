/*
 * Computes a portal's half sizes and opacity from damage, hurt and pulse timers and time. damage,
 * flinch and beat turn entity state into 0-to-1 factors. halfHeight, halfWidth and opacity then
 * combine these with the private breathing, trough and swell waves. openWidth is a separate
 * opening scale over the first 50 active ticks.
 */
package com.cytevia.thaumaturge.client.entity;

import net.minecraft.util.Mth;

final class PortalAppearance {
    private static final float OPENING_TICKS = 50.0F;
    private static final float VANILLA_HURT_TICKS = 10.0F;
    private static final float MIN_SLIT = 0.04F;
    // Breathing rates; the width uses its own rate and phase so the two axes drift out of sync.
    private static final float CALM_RATE = 0.035F;
    private static final float AGITATED_RATE = 0.16F;
    private static final float WIDTH_RATE = 1.37F;
    private static final float WIDTH_PHASE = 1.1F;
    private static final float HEIGHT_BREATH = 0.16F;
    private static final float WIDTH_BREATH = 0.22F;
    private static final float DAMAGE_FADE = 0.62F;
    private static final float FLICKER_RATE = 0.9F;
    private static final float FLICKER_DEPTH = 0.08F;
    private static final float MIN_ALPHA = 0.2F;
    private static final float FLINCH_HEIGHT = 0.14F;
    private static final float FLINCH_WIDTH = 0.1F;
    private static final float PULSE_SCALE = 0.28F;
    private static final float HALF = 0.5F;

    private PortalAppearance() {}

    static float openWidth(float activeTicks) {
        float opening = Mth.clamp(activeTicks / OPENING_TICKS, 0.0F, 1.0F);
        // Uses smoothstep easing. 25 active ticks gives opening 0.5, eased 0.5 and a width of
        // 0.52, and from 50 ticks on the width stays at 1.
        float eased = opening * opening * (3.0F - 2.0F * opening);
        return Mth.lerp(eased, MIN_SLIT, 1.0F);
    }

    static float halfHeight(float height, float damage, float time, float flinch, float beat) {
        // At zero damage the breathing term vanishes, so an undamaged portal keeps a steady
        // height.
        float breath = damage * HEIGHT_BREATH * breathing(damage, time, 1.0F, 0.0F);
        float pulse = swell(beat);
        // A flinch cuts height by up to 14% while halfWidth widens by up to 10%, and a full pulse
        // enlarges both by 28%. Pulse ticks 5 of 10 at partial tick 0 give beat 0.5, swell 1 and a
        // factor of 1.28.
        return height * HALF * (1.0F - breath) * (1.0F - FLINCH_HEIGHT * flinch) * (1.0F + PULSE_SCALE * pulse);
    }

    static float halfWidth(float width, float damage, float time, float flinch, float beat) {
        float breath = damage * WIDTH_BREATH * breathing(damage, time, WIDTH_RATE, WIDTH_PHASE);
        float pulse = swell(beat);
        return width * HALF * (1.0F - breath) * (1.0F + FLINCH_WIDTH * flinch)
                * (1.0F + PULSE_SCALE * pulse);
    }

    static float opacity(float damage, float time) {
        float fade = damage * DAMAGE_FADE * breathing(damage, time, 1.0F, 0.0F);
        // Both terms scale with damage, so a portal at full health is fully opaque. The clamp
        // keeps alpha at 0.2 or above.
        float flicker = damage * FLICKER_DEPTH * trough(time * FLICKER_RATE);
        return Mth.clamp(1.0F - fade - flicker, MIN_ALPHA, 1.0F);
    }

    static float damage(float healthFraction) {
        return Mth.clamp(1.0F - healthFraction, 0.0F, 1.0F);
    }

    static float flinch(int hurtTime, float partialTicks) {
        // Spreads over 10 ticks. hurtTime 10 at partial tick 0 gives 1, and the value falls to 0
        // as hurtTime runs out.
        return Mth.clamp((hurtTime - partialTicks) / VANILLA_HURT_TICKS, 0.0F, 1.0F);
    }

    // Progress of the hit pulse: 0 when no pulse is running, rising toward 1 as the remaining ticks run out.
    static float beat(int pulseTicks, float partialTicks, int pulseDuration) {
        return pulseTicks <= 0 ? 0.0F
                : Mth.clamp(1.0F - (pulseTicks - partialTicks) / pulseDuration, 0.0F, 1.0F);
    }

    // Blends a slow and a fast wave by damage; the result lies in [0, 1].
    private static float breathing(float damage, float time, float rate, float phase) {
        float calm = trough(time * CALM_RATE * rate + phase);
        float agitated = trough(time * AGITATED_RATE * rate + phase);
        // Damage 0 uses only the slow wave and damage 1 only the fast one.
        return Mth.lerp(damage, calm, agitated);
    }

    private static float trough(float angle) {
        // Maps a sine into [0, 1].
        return HALF + HALF * Mth.sin(angle);
    }

    // Rises from 0 to 1 and back to 0 over the pulse.
    private static float swell(float beat) {
        return beat <= 0.0F ? 0.0F : Mth.sin(beat * Mth.PI);
    }
}
