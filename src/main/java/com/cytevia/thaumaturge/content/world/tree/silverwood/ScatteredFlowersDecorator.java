/*
 * Scatters flowers around an origin while leaving every world check to the caller. isFree and
 * canGrow judge each spot, and place puts the flower, so this class never touches a level itself.
 * isValidSoil is a separate test against the vanilla dirt tag.
 */
package com.cytevia.thaumaturge.content.world.tree.silverwood;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Scatters flowers on free spots around a tree's base. */
public final class ScatteredFlowersDecorator {
    /**
     * At most this many flowers per call; a failed try is not retried.
     */
    private static final int TRIES = 16;
    private static final int SPREAD_XZ = 5;
    private static final int SPREAD_Y = 2;
    // Vanilla's #minecraft:dirt: dirt, grass, podzol, mud and the like.
    private static final TagKey<Block> SOIL = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("dirt"));

    private ScatteredFlowersDecorator() {
    }

    public static void placeAround(BlockPos origin, RandomSource random, Predicate<BlockPos> isFree,
                                   Predicate<BlockPos> canGrow, Consumer<BlockPos> place) {
        // Each axis offset is a - b, with a and b drawn from 0 to SPREAD - 1. So x and z span -4
        // to 4, and y spans -1 to 1. An offset of 0 comes up in 5 of 25 draws, and ±4 in only 1.
        for (int i = 0; i < TRIES; i++) {
            // The difference of two draws clusters the tries near the trunk and thins them out
            // towards the edge.
            BlockPos pos = origin.offset(random.nextInt(SPREAD_XZ) - random.nextInt(SPREAD_XZ),
                    random.nextInt(SPREAD_Y) - random.nextInt(SPREAD_Y),
                    random.nextInt(SPREAD_XZ) - random.nextInt(SPREAD_XZ));
            // The same spot can be drawn twice, so place runs again there unless isFree turns down
            // a spot that is already filled.
            if (isFree.test(pos) && canGrow.test(pos)) {
                place.accept(pos);
            }
        }
    }

    public static boolean isValidSoil(BlockState state) {
        return state.is(SOIL);
    }
}
