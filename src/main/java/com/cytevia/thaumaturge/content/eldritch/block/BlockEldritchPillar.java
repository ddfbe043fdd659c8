/*
 * Declares an eldritch structure block that differs from its parent only by a codec rebuilt from
 * block properties and by rendering with its regular block model.
 */
package com.cytevia.thaumaturge.content.eldritch.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Eldritch structure block rendered as a regular model.
 */
public final class BlockEldritchPillar extends BlockEldritchStructure {
    /**
     * Built with simpleCodec, so the serialized form carries only the properties handed to the
     * constructor.
     */
    public static final MapCodec<BlockEldritchPillar> CODEC = simpleCodec(BlockEldritchPillar::new);

    public BlockEldritchPillar(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BlockEldritchPillar> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }
}
