/*
 * The arcane workbench block. Its only addition to a plain block is a block entity, and every
 * placed workbench gets a new BlockEntityArcaneWorkbench that holds the inventory.
 */
package com.cytevia.thaumaturge.content.workbench;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockArcaneWorkbench extends Block implements EntityBlock {
    /**
     * simpleCodec rebuilds the block from its properties alone, since the block has no other
     * constructor arguments.
     */
    public static final MapCodec<BlockArcaneWorkbench> CODEC = simpleCodec(BlockArcaneWorkbench::new);

    public BlockArcaneWorkbench(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BlockArcaneWorkbench> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Called once per placed block, so each workbench has its own inventory.
        return new BlockEntityArcaneWorkbench(pos, state);
    }
}
