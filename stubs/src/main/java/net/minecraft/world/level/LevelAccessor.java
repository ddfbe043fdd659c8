// Stand-in for Minecraft's LevelAccessor: a level that can also be written.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft);

    long getGameTime();

    default boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    default void neighborShapeChanged(Direction direction, BlockState neighbourState, BlockPos pos, BlockPos neighbourPos,
                                      int flags, int recursionLeft) {
        BlockState state = getBlockState(pos);
        Block.updateOrDestroy(state, state.updateShape(direction, neighbourState, this, pos, neighbourPos), this, pos, flags, recursionLeft);
    }
}
