// Stand-in for Minecraft's TreeFeature: a straight trunk of the configured height, if the space is free.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        int height = context.config().height;
        for (int y = 0; y < height; y++) {
            BlockPos pos = origin.offset(0, y, 0);
            if (level.isOutsideBuildHeight(pos) || !level.getBlockState(pos).canBeReplaced()) return false;
        }
        for (int y = 0; y < height; y++) {
            BlockPos pos = origin.offset(0, y, 0);
            setBlock(level, pos, context.config().trunkProvider.getState(context.random(), pos));
        }
        return true;
    }
}
