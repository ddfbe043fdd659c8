// Stand-in for Jade's block accessor: a block state at a position in a level.
package snownee.jade.impl;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import snownee.jade.api.BlockAccessor;

public record StandInBlockAccessor(Level level, BlockPos pos, BlockState state) implements BlockAccessor {
    @Override public Level getLevel() { return level; }

    @Override public BlockState getBlockState() { return state; }
}
