// Stand-in for Dynamic Trees' DynamicTreeFeature: whether a tree may grow through a position.
package com.dtteam.dynamictrees.worldgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public final class DynamicTreeFeature {
    private DynamicTreeFeature() {}

    // Trees grow only into empty space.
    public static boolean validTreePos(LevelAccessor level, BlockPos pos) { return level.isEmptyBlock(pos); }
}
