/*
 * Common parent for every jar's block entity; it takes the concrete type from each subclass and
 * adds no state.
 */
package com.cytevia.thaumaturge.content.essentia.jar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Block entity of any jar block. */
public abstract class AbstractBlockEntityJar extends BlockEntity {
    protected AbstractBlockEntityJar(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
