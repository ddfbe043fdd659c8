/*
 * Pure helpers that turn caller-supplied random values into particle start positions and colour
 * channels.
 */
package com.cytevia.thaumaturge.content.infusion;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

final class MatrixPullParticleMath {
    static final int SOURCE_PARTICLE_COUNT = 4;
    static final float SPARKLE_GREEN = 0.2F;
    static final double CRUMB_ITEM_KICK = 0.03;

    private static final float SPARKLE_PURPLE_RED = 0.4F;
    private static final float SPARKLE_VIOLET_RED = 0.6F;
    private static final float SPARKLE_BLUE_MIN = 0.6F;
    private static final float SPARKLE_BLUE_SPAN = 0.3F;
    private static final double CRUMB_BOX_OFFSET_XZ = 0.4;
    private static final double CRUMB_BOX_OFFSET_Y = 1.23;
    private static final double CRUMB_BOX_SPAN = 0.2;

    private MatrixPullParticleMath() {}

    /**
     * The start point lies in a 0.2-wide box whose corner sits 0.4 in from the block's X and Z and
     * 1.23 above its Y; randoms of 0.5 give (x+0.5, y+1.33, z+0.5).
     */
    static Vec3 nonBlockItemStart(BlockPos source, double randomX, double randomY, double randomZ) {
        return new Vec3(
            source.getX() + CRUMB_BOX_OFFSET_XZ + randomX * CRUMB_BOX_SPAN,
            source.getY() + CRUMB_BOX_OFFSET_Y + randomY * CRUMB_BOX_SPAN,
            source.getZ() + CRUMB_BOX_OFFSET_XZ + randomZ * CRUMB_BOX_SPAN
        );
    }

    /**
     * Linear blend from 0.4 to 0.6, so a random of 0.25 yields 0.45.
     */
    static float sparkleRed(float randomValue) {
        return Mth.lerp(randomValue, SPARKLE_PURPLE_RED, SPARKLE_VIOLET_RED);
    }

    /**
     * Blue spans 0.6 to 0.9 for randoms in 0 to 1; 0.5 gives 0.75.
     */
    static float sparkleBlue(float randomValue) {
        return SPARKLE_BLUE_MIN + randomValue * SPARKLE_BLUE_SPAN;
    }
}
