// Stand-in for Jade's BlockAccessor: a looked-at block.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockAccessor extends Accessor<BlockHitResult> {
    /**
     * Jade's BlockAccessor also gives the position and block entity.
     */
    BlockState getBlockState();

    default Block getBlock() { return getBlockState().getBlock(); }
}
