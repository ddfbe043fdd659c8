/*
 * Checks that KnightCapeSway.fromDisplacement turns a small movement into cape angles: a capped
 * vertical flap plus a step bonus, a forward lean and a side lean.
 */
package com.cytevia.thaumaturge.client.model.gear;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KnightCapeSwayTest {
    @Test
    void swayFromDisplacement() {
        // Yaw 0: back is -z. dy 4 caps at 32, the step adds 2 past it; 0.01 behind leans 1 degree.
        KnightCapeSway sway = KnightCapeSway.fromDisplacement(0.1, 4, -0.01, 0, 2);
        assertEquals(34.0F, sway.flap(), 1e-5F);
        assertEquals(1.0F, sway.lean(), 1e-4F);
        assertEquals(-10.0F, sway.sideLean(), 1e-4F);
    }
}
