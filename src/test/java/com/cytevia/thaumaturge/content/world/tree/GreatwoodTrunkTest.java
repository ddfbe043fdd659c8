/*
 * Checks that greatwood logs placed in an upright 2x2 square take the TrunkCorner value for their
 * place in it. Neighbour updates reset those corners when the square widens or breaks, and
 * rotating or mirroring a state turns the corner with it. corners reads PROPERTY from the first
 * logs positions of SQUARE, listed north-west, north-east, south-west, south-east.
 */
package com.cytevia.thaumaturge.content.world.tree;

import static com.cytevia.thaumaturge.content.world.tree.TrunkCorner.*;
import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.registry.TTBlocks;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class GreatwoodTrunkTest {
    static final BlockPos O = new BlockPos(0, 64, 0);
    static final List<BlockPos> SQUARE = List.of(O, O.offset(1, 0, 0), O.offset(0, 0, 1), O.offset(1, 0, 1));

    static List<TrunkCorner> corners(ServerLevel level, int logs) {
        return SQUARE.stream().limit(logs).map(p -> level.getBlockState(p).getValue(PROPERTY)).toList();
    }

    @Test
    void placedLogsFormCornersAndNeighboursFollowChanges() {
        StandInLoader.load();
        ServerLevel level = new ServerLevel();
        BlockState log = TTBlocks.LOG_GREATWOOD.get().defaultBlockState();
        SQUARE.forEach(p -> level.setBlock(p, log, Block.UPDATE_ALL));
        List<TrunkCorner> square = List.of(NORTH_WEST, NORTH_EAST, SOUTH_WEST, SOUTH_EAST);
        assertEquals(square, corners(level, 4));
        // A diagonal log is not checked; a vertical log beside the square makes it wider than 2x2.
        level.setBlock(O.offset(-1, 0, -1), log, Block.UPDATE_ALL);
        assertEquals(square, corners(level, 4));
        level.setBlock(O.offset(2, 0, 0), log, Block.UPDATE_ALL);
        assertEquals(List.of(NONE, NONE, NONE, NONE), corners(level, 4));
        level.setBlock(O.offset(2, 0, 0), log.setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), Block.UPDATE_ALL);
        // Laying that log along X makes it no longer count, so the square regains its corners
        // while the lying log itself keeps NONE.
        assertEquals(square, corners(level, 4));
        assertEquals(NONE, level.getBlockState(O.offset(2, 0, 0)).getValue(PROPERTY));
        level.setBlock(O.offset(1, 0, 1), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        // Removing the south-east log leaves three logs, which is no square, so none of them keeps
        // a corner.
        assertEquals(List.of(NONE, NONE, NONE), corners(level, 3));
    }

    @Test
    void rotateAndMirrorTurnTheCorner() {
        StandInLoader.load();
        BlockState nw = TTBlocks.LOG_GREATWOOD.get().defaultBlockState().setValue(PROPERTY, NORTH_WEST);
        // A clockwise quarter turn takes north-west to north-east, and a left-right mirror takes
        // it to south-west.
        assertEquals(NORTH_EAST, nw.rotate(Rotation.CLOCKWISE_90).getValue(PROPERTY));
        assertEquals(SOUTH_WEST, nw.mirror(Mirror.LEFT_RIGHT).getValue(PROPERTY));
        BlockState lying = nw.setValue(RotatedPillarBlock.AXIS, Direction.Axis.X).setValue(PROPERTY, NONE);
        // Rotation also turns the pillar axis, from X to Z, even when the corner is NONE.
        assertEquals(Direction.Axis.Z, lying.rotate(Rotation.CLOCKWISE_90).getValue(RotatedPillarBlock.AXIS));
        // A half turn gives the opposite corner.
        assertEquals(NORTH_EAST, SOUTH_WEST.rotate(Rotation.CLOCKWISE_180));
        // atOffset gives SOUTH_EAST for (1, 1, 2) and NONE for (0, 0, 3) and (2, 0, 2).
        assertEquals(List.of(SOUTH_EAST, NONE, NONE), List.of(atOffset(1, 1, 2), atOffset(0, 0, 3), atOffset(2, 0, 2)));
    }
}
