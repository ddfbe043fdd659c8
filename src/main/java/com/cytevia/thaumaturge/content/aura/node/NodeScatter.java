/*
 * Picks a random block near an origin.
 */
package com.cytevia.thaumaturge.content.aura.node;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

final class NodeScatter {

    private NodeScatter() {}

    static BlockPos triangular(final BlockPos origin, final int reach, final RandomSource random) {
        return origin.offset(offsetTriangular(reach, random), offsetTriangular(reach, random), offsetTriangular(reach, random));
    }

    /**
     * Subtracting two uniform draws from 0..reach gives −reach..reach, with 0 the most likely
     * value. For reach 2, an offset of 0 comes from 3 of the 9 draw pairs.
     */
    private static int offsetTriangular(final int reach, final RandomSource random) {
        return random.nextInt(reach + 1) - random.nextInt(reach + 1);
    }
}
