package com.cytevia.thaumaturge.api.infusion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * A block that stabilises an infusion altar.
 * <p>
 * Override {@link #stabilisesNow} to decide from the block's surroundings, or
 * return {@code true} to always stabilise. By default a stabiliser is worth
 * {@link #STANDARD_PAIR_VALUE}, counts as its own block and imposes no pair
 * penalty.
 */
public interface AltarStabiliser {

    /**
     * The value of one standard stabiliser.
     */
    float STANDARD_PAIR_VALUE = 0.1F;

    /**
     * A penalty that does not lower stability at all.
     */
    float NO_PENALTY = 0.0F;

    /**
     * Whether this block stabilises the altar at {@code pos} right now.
     */
    boolean stabilisesNow(Level level, BlockPos pos);

    /**
     * The value of this stabiliser.
     */
    default float pairValue(Level level, BlockPos pos) {
        return STANDARD_PAIR_VALUE;
    }

    /**
     * The block its position counts as; by default the block actually there.
     */
    default Block countsAs(Level level, BlockPos pos) {
        // Defaults to the block actually at pos, so a stabiliser that should count as a different
        // block must override this.
        return level.getBlockState(pos).getBlock();
    }

    /**
     * Whether this penalises its pairing with the block at {@code mirrored}.
     */
    default boolean penalisesPairWith(Level level, BlockPos pos, BlockPos mirrored) {
        // No pair is penalised by default, so penaltyValue only takes effect once this is
        // overridden too.
        return false;
    }

    /**
     * How far a pair this penalises lowers the altar's stability; by default
     * {@link #NO_PENALTY}.
     */
    default float penaltyValue(Level level, BlockPos pos) {
        return NO_PENALTY;
    }
}
