/*
 * A golem press block with only its codec, which rebuilds it from its properties.
 */
package com.cytevia.thaumaturge.content.golem.press;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class BlockGolemBuilder extends Block {
    public static final MapCodec<BlockGolemBuilder> CODEC = simpleCodec(BlockGolemBuilder::new);

    public BlockGolemBuilder(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BlockGolemBuilder> codec() {
        return CODEC;
    }
}
