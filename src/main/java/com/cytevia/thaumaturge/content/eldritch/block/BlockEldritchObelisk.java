/*
 * The obelisk block adds nothing to the eldritch structure base except its own codec.
 */
package com.cytevia.thaumaturge.content.eldritch.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class BlockEldritchObelisk extends BlockEldritchStructure {
    /**
     * The codec rebuilds the block from its properties through the one-argument constructor.
     */
    public static final MapCodec<BlockEldritchObelisk> CODEC = simpleCodec(BlockEldritchObelisk::new);

    public BlockEldritchObelisk(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BlockEldritchObelisk> codec() {
        return CODEC;
    }
}
