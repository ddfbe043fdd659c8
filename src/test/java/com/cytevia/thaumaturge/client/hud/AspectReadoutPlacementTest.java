/*
 * Checks which face of an anchor block AspectReadoutPlacement.visibleSide picks as its neighbours
 * fill with stone. A blocked preferred side moves the choice one step clockwise. An UP preference
 * still lands on the open NORTH side. UP comes back only once all four horizontal neighbours are
 * stone.
 */
package com.cytevia.thaumaturge.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class AspectReadoutPlacementTest {
    @Test
    void firstOpenSideClockwise() {
        // A fresh level, so every neighbour not set below is empty.
        ClientLevel level = new ClientLevel();
        BlockPos anchor = new BlockPos(0, 64, 0);
        level.setBlock(anchor.relative(Direction.EAST), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(Direction.SOUTH, AspectReadoutPlacement.visibleSide(level, anchor, Direction.EAST));
        level.setBlock(anchor.relative(Direction.SOUTH), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(anchor.relative(Direction.WEST), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(Direction.NORTH, AspectReadoutPlacement.visibleSide(level, anchor, Direction.UP));
        level.setBlock(anchor.relative(Direction.NORTH), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(Direction.UP, AspectReadoutPlacement.visibleSide(level, anchor, Direction.UP));
    }
}
