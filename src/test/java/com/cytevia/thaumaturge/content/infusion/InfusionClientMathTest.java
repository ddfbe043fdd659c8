/*
 * Pins worked values of InfusionClientAnimator and MatrixPullParticleMath, so changes to their
 * formulas show up as exact mismatches.
 */
package com.cytevia.thaumaturge.content.infusion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class InfusionClientMathTest {
    @Test
    void infusionAnimator() {
        assertEquals(4, InfusionClientAnimator.craftTicks(3, true));
        // craftTicks gives 4 for 3 with true and 48 for 120 with false, so the flag selects a
        // different rule.
        assertEquals(48, InfusionClientAnimator.craftTicks(120, false));
        assertEquals(0.001F, InfusionClientAnimator.startUp(0, true));
        assertEquals(0.0F, InfusionClientAnimator.startUp(0.0011F, false)); // 0.00099 snaps to 0
    }

    @Test
    void matrixPullParticles() {
        // For block (1, 2, 3) the start lands at x 1.6, y 3.23 and z 3.5, so y sits above the
        // block itself.
        Vec3 start = MatrixPullParticleMath.nonBlockItemStart(new BlockPos(1, 2, 3), 1, 0, 0.5);
        assertEquals(1.6, start.x, 1e-9);
        assertEquals(3.23, start.y, 1e-9);
        assertEquals(3.5, start.z, 1e-9);
        assertEquals(0.5F, MatrixPullParticleMath.sparkleRed(0.5F), 1e-6F);
        assertEquals(0.9F, MatrixPullParticleMath.sparkleBlue(1), 1e-6F);
    }
}
