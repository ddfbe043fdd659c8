// Stand-in for Minecraft's BlockStateProvider: picks the block state a feature places at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    /**
     * Only a block name is read or written, while Minecraft's codec dispatches on the provider's
     * type.
     */
    public static final Codec<BlockStateProvider> CODEC = BuiltInRegistries.BLOCK.byNameCodec()
            .xmap(BlockStateProvider::simple, provider -> provider.getState(RandomSource.create(0L), BlockPos.ZERO).getBlock());

    public abstract BlockState getState(RandomSource random, BlockPos pos);

    public static BlockStateProvider simple(Block block) {
        BlockState state = block.defaultBlockState();
        return new BlockStateProvider() {
            @Override
            public BlockState getState(RandomSource random, BlockPos pos) { return state; }
        };
    }
}
