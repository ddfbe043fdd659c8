package com.cytevia.thaumaturge.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The cap-cube measurements of one wand cap's build - at what scale and offset each cube sits -
 * so the layout table is testable apart from the model code.
 */
final class WandCapLayout {

        /**
         * A scale of 1.0 leaves a plain wand's outer frame unscaled.
         */
        private static final float WAND_OUTER_XZ = 1.0F;
        private static final float WAND_OUTER_Y = 1.0F;
        private static final float STAFF_OUTER_XZ = 1.2F;
        private static final float STAFF_OUTER_Y = 1.1F;
        private static final float COLLAR_XZ = 1.3F;
        private static final float COLLAR_Y = 1.5F;

        private static final float CAP_PIVOT_PIXELS = 1.0F;

        // One pixel on the 16-unit model grid.
        private static final float PIXEL = 0.0625F;

        private WandCapLayout() {}

        /** The outer frame's x/z scale, wider for a staff. */
        static float outerScaleXZ(boolean staff) {
                return staff ? STAFF_OUTER_XZ : WAND_OUTER_XZ;
        }

        /** The outer frame's y scale, taller for a staff. */
        static float outerScaleY(boolean staff) {
                return staff ? STAFF_OUTER_Y : WAND_OUTER_Y;
        }

        /** Every cap cube: the lower cap (two cubes for a sceptre), then the upper cap (two cubes for a staff). */
        static List<Placement> create(boolean staff, boolean sceptre) {
                // Order matters: the lower cap's cubes come first, then the upper's. A plain wand
                // gets two placements, a sceptre or a staff three, and a sceptre staff four.
                List<Placement> placements = new ArrayList<>();
                if (sceptre) {
                        // A sceptre's lower cap is a wide collar plus a smaller cube above it.
                        placements.add(new Placement(-0.08125F, 1.75F, 1.8F, CAP_PIVOT_PIXELS));
                        placements.add(new Placement(0.175F, 1.55F, 0.45F, CAP_PIVOT_PIXELS));
                } else {
                        placements.add(new Placement(-0.0625F, 1.3F, 1.5F, CAP_PIVOT_PIXELS));
                }
                if (staff) {
                        // A staff adds a cube between the caps and moves the upper cap higher.
                        placements.add(new Placement(0.25F, 1.1F, 0.5F, CAP_PIVOT_PIXELS));
                        placements.add(new Placement(1.8522726F, 1.3F, 1.5F, CAP_PIVOT_PIXELS));
                } else {
                        placements.add(new Placement(1.0F, 1.3F, 1.5F, CAP_PIVOT_PIXELS));
                }
                // The returned list is unmodifiable.
                return List.copyOf(placements);
        }

        /**
         * One cap cube.
         *
         * @param offsetY     vertical position of the cube
         * @param scaleXZ     x and z scale of the cube
         * @param scaleY      y scale of the cube
         * @param pivotPixels pivot offset in pixels
         */
        record Placement(float offsetY, float scaleXZ, float scaleY, float pivotPixels) {
        }
}
