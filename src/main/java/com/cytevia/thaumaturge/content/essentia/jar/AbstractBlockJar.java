/*
 * Jar blocks build their block entity from the type that each subclass returns.
 */
package com.cytevia.thaumaturge.content.essentia.jar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/** A jar block; each kind of jar names the block entity type it holds. */
public abstract class AbstractBlockJar extends Block implements EntityBlock {
    protected AbstractBlockJar(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Must give the type whose factory builds this block's entity, because newBlockEntity calls
     * create on it.
     */
    public abstract BlockEntityType<?> jarType();

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // A type whose factory does not accept this block's state can give null here.
        return jarType().create(pos, state);
    }
}
