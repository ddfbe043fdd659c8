package com.cytevia.thaumaturge.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;

/** Pure rune-orbit geometry, kept apart from rendering so it can be tested. */
final class WandRuneLayout {

        private static final float PIXEL = 0.0625F;

        /**
         * Glyph indices run from 0 to 15.
         */
        private static final int GLYPH_COUNT = 16;

        /**
         * Ten sceptre runes sit 36 degrees apart.
         */
        private static final int SCEPTRE_RUNE_COUNT = 10;
        private static final float SCEPTRE_SPIN_PER_TICK = 1.2F;
        private static final float SCEPTRE_RADIUS = 0.16F;
        private static final float SCEPTRE_Y = 0.35F;
        private static final float SCEPTRE_HALF_SIZE = 0.05F;

        // A stride coprime to sixteen, so consecutive runes draw different glyphs.
        private static final int SCEPTRE_GLYPH_STRIDE = 7;

        private static final int SIDE_COUNT = 4;
        /**
         * The four sides sit at yaw 0, 90, 180 and 270.
         */
        private static final float SIDE_YAW_STEP = 90.0F;

        private static final int WAND_RUNES_PER_SIDE = 4;

        private static final int STAFF_RUNES_PER_SIDE = 8;

        private static final float WAND_RADIUS = 0.065625F;
        private static final float STAFF_RADIUS = 0.08125F;
        private static final float WAND_Y_START = 0.25F;
        private static final float STAFF_Y_START = 0.475F;
        /**
         * A wand's four runes span y 0.25 to 0.775; a staff's eight span 0.475 to 1.83125.
         */
        private static final float WAND_Y_STEP = 0.175F;
        private static final float STAFF_Y_STEP = 0.19375F;
        private static final float WAND_HALF_SIZE = 0.053125F;
        private static final float STAFF_HALF_SIZE = 0.065625F;

        // Step five with stride three varies the glyphs between the four sides.
        private static final int SIDE_GLYPH_STEP = 5;
        private static final int SIDE_GLYPH_STRIDE = 3;

        private WandRuneLayout() {}

        /** All runes for the given build at this tick, sceptre ring first, then the four sides. */
        static List<Rune> create(boolean sceptre, boolean sideRunes, boolean staff, float ticks) {
                // The sceptre ring comes first, then the sides, giving 10 + 16 runes for a wand or
                // 10 + 32 for a staff.
                List<Rune> runes = new ArrayList<>();
                if (sceptre) {
                        for (int index = 0; index < SCEPTRE_RUNE_COUNT; index++) {
                                // The ring spins with time. At tick 10, rune 1 sits at 36 + 12 =
                                // 48 degrees.
                                runes.add(new Rune(
                                        index * 360.0F / SCEPTRE_RUNE_COUNT + ticks * SCEPTRE_SPIN_PER_TICK,
                                        SCEPTRE_RADIUS,
                                        SCEPTRE_Y,
                                        SCEPTRE_HALF_SIZE,
                                        index * SCEPTRE_GLYPH_STRIDE % GLYPH_COUNT,
                                        index));
                        }
                }
                if (sideRunes) {
                        // A staff gets more, larger runes on a wider, taller band.
                        int perSide = staff ? STAFF_RUNES_PER_SIDE : WAND_RUNES_PER_SIDE;
                        float sideRadius = staff ? STAFF_RADIUS : WAND_RADIUS;
                        float startY = staff ? STAFF_Y_START : WAND_Y_START;
                        float stepY = staff ? STAFF_Y_STEP : WAND_Y_STEP;
                        float halfSize = staff ? STAFF_HALF_SIZE : WAND_HALF_SIZE;
                        for (int side = 0; side < SIDE_COUNT; side++) {
                                for (int index = 0; index < perSide; index++) {
                                        // For example, side 1, index 2 draws (5 + 6) % 16 = glyph
                                        // 11.
                                        int glyph = (side * SIDE_GLYPH_STEP + index * SIDE_GLYPH_STRIDE) % GLYPH_COUNT;
                                        runes.add(new Rune(side * SIDE_YAW_STEP, sideRadius, startY + index * stepY, halfSize, glyph,
                                                SCEPTRE_RUNE_COUNT + side * perSide + index));
                                }
                        }
                }
                // The returned list is unmodifiable.
                return List.copyOf(runes);
        }

        /** A pulse phased per rune slot. */
        static float pulse(float gameTime, int phaseSeed) {
                // The 2.39 step per slot puts neighbouring runes out of step. The period is about
                // 57 ticks.
                return Mth.sin(gameTime * 0.11F + phaseSeed * 2.39F);
        }

        /** A slower swell phased per rune slot. */
        static float swell(float gameTime, int phaseSeed) {
                // Squaring the slot step (about 5.71) decorrelates the swell from the pulse. The
                // period is about 86 ticks.
                return Mth.sin(gameTime * 0.073F + phaseSeed * 2.39F * 2.39F);
        }

        /**
         * One rune placed on its cylinder.
         *
         * @param yawDegrees rotation around the wand's long axis
         * @param radius     distance from the axis, in model units
         * @param y          height along the wand
         * @param halfSize   quad half-edge in model units
         * @param glyph      the glyph this rune draws (0-15)
         * @param slot       stable per-rune index that phases its animation
         */
        record Rune(float yawDegrees, float radius, float y, float halfSize, int glyph, int slot) {
        }
}
