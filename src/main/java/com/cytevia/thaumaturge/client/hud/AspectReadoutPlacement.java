package com.cytevia.thaumaturge.client.hud;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A render-only decision for where world-space text attaches to its anchor block. */
final class AspectReadoutPlacement {

// The four horizontal neighbours examined, starting from the requested side (or north if it is vertical).
        private static final int CANDIDATES = 4;

        private AspectReadoutPlacement() {}

        /** Prefer a side not blocked by adjacent solid geometry; otherwise keep the requested side. */
        static Direction visibleSide(Level level, BlockPos anchor, Direction preferred) {
                // A vertical preference (UP or DOWN) starts the search at NORTH, since only
                // horizontal sides are tried.
                Direction candidate = preferred.getAxis().isHorizontal() ? preferred : Direction.NORTH;
                // Four clockwise steps visit each horizontal side exactly once. For EAST the order
                // is east, south, west, north.
                for (int i = 0; i < CANDIDATES; i++) {
                        BlockPos neighbour = anchor.relative(candidate);
                        // Neighbours in unloaded chunks are skipped rather than read, so they
                        // never count as open.
                        if (level.hasChunkAt(neighbour)) {
                                BlockState state = level.getBlockState(neighbour);
                                if (state.isAir() || !state.isSolidRender(level, neighbour)) {
                                        return candidate;
                                }
                        }
                        candidate = candidate.getClockWise();
                }
                // If every side is blocked or unloaded, the original side is returned, even if it
                // is vertical.
                return preferred;
        }
}
