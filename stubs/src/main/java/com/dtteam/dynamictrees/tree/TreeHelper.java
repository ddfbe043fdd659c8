// Stand-in for Dynamic Trees' TreeHelper: finds the branch block behind a block state.
package com.dtteam.dynamictrees.tree;

import com.dtteam.dynamictrees.block.branch.BranchBlock;
import java.util.Optional;
import net.minecraft.world.level.block.state.BlockState;

public final class TreeHelper {
    private TreeHelper() {}

    public static Optional<BranchBlock> getBranchOpt(BlockState state) {
        return state.getBlock() instanceof BranchBlock branch ? Optional.of(branch) : Optional.empty();
    }
}
