/*
 * Chooses the block entity for a jar position from the block in the given state.
 */
package com.cytevia.thaumaturge.content.legacy;

import com.cytevia.thaumaturge.content.essentia.jar.AbstractBlockEntityJar;
import com.cytevia.thaumaturge.content.essentia.jar.AbstractBlockJar;
import com.cytevia.thaumaturge.content.essentia.jar.BlockEntityJar;
import com.cytevia.thaumaturge.registry.TTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public final class LegacyJarEntities {
    private LegacyJarEntities() {
    }

    public static AbstractBlockEntityJar create(BlockPos pos, BlockState state) {
        // A jar block that names a jar type other than the base one builds its own entity through
        // that type; every other state, including a non-jar block, gets a plain BlockEntityJar.
        if (state.getBlock() instanceof AbstractBlockJar jar && jar.jarType() != TTBlockEntities.JAR.get()) {
            return (AbstractBlockEntityJar) jar.jarType().create(pos, state);
        }

        return new BlockEntityJar(pos, state);
    }
}
