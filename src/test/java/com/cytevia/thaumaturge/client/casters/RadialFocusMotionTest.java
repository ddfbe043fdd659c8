/*
 * Checks RadialFocusMotion.change, which gives 0 when its third argument is 0, and easeOutCubic,
 * where 1 − (1 − 0.5)³ = 0.875.
 */
package com.cytevia.thaumaturge.client.casters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RadialFocusMotionTest {
    @Test
    void radialFocusMotion() {
        assertEquals(0.25F, RadialFocusMotion.change(500, 0, 200, 50));
        assertEquals(0.0F, RadialFocusMotion.change(500, 0, 0, 50));
        assertEquals(0.875F, RadialFocusMotion.easeOutCubic(0.5F));
    }
}
