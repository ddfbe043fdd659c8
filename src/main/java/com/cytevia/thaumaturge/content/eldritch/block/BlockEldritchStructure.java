/*
 * Shared parent of the eldritch structure blocks. It makes each one name its own codec and hides
 * the block model for all of them.
 */
package com.cytevia.thaumaturge.content.eldritch.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base of the eldritch structure blocks. They draw no block model by default; a block that has
 * one overrides getRenderShape.
 */
public abstract class BlockEldritchStructure extends Block {
    protected BlockEldritchStructure(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Redeclared abstract, so every subclass must return a codec typed to itself.
     */
    @Override
    protected abstract MapCodec<? extends BlockEldritchStructure> codec();

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
