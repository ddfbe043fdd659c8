/*
 * The plain jar's block entity, always built with the registered JAR type.
 */
package com.cytevia.thaumaturge.content.essentia.jar;

import com.cytevia.thaumaturge.registry.TTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityJar extends AbstractBlockEntityJar {
    public BlockEntityJar(BlockPos pos, BlockState state) {
        super(TTBlockEntities.JAR.get(), pos, state);
    }
}
