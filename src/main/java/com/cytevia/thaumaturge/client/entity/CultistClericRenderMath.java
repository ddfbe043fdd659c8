package com.cytevia.thaumaturge.client.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

final class CultistClericRenderMath {
    private static final float HOVER_HEIGHT = 0.2F;
    private static final float BOB_AMPLITUDE = 0.11F;
    private static final float BOB_PERIOD_TICKS = 70.0F;
    // Golden-ratio fraction: clerics with neighbouring ids bob out of phase with each other.
    private static final float PHASE_SPREAD = 0.618_034F;
    private static final float HEAD_CLEARANCE = 0.2F;
    private static final float DRAW_OUT_TICKS = 10.0F;

    private CultistClericRenderMath() {}

    // Hover height plus a slow sine bob, phase-shifted per entity.
    static float bob(float age, int entityId) {
        // Phase offset in ticks, from the fractional part of id × 0.618 scaled to the period; id 1
        // starts about 43 ticks into the 70-tick cycle.
        float phase = Mth.frac(entityId * PHASE_SPREAD) * BOB_PERIOD_TICKS;
        return HOVER_HEIGHT + BOB_AMPLITUDE * Mth.sin((age + phase) / BOB_PERIOD_TICKS * Mth.TWO_PI);
    }

    // Render-local height the line starts from, above the entity's head.
    static float lineStartY(float entityHeight, float bob) {
        return entityHeight + HEAD_CLEARANCE + bob;
    }

    // Offset from the focus to the line's start point above the entity.
    static Vec3 fromFocusToHead(Vec3 entityPosition, Vec3 focus, float lineStartY) {
        // Entity position is in world space; the result points from the focus to the head point.
        return new Vec3(entityPosition.x - focus.x, entityPosition.y + lineStartY - focus.y,
                entityPosition.z - focus.z);
    }

    /**
     * 0 at age 0, rising linearly to 1 at 10 ticks and held there; negative ages stay at 0.
     */
    static float fade(float age) {
        return Mth.clamp(age / DRAW_OUT_TICKS, 0.0F, 1.0F);
    }
}
