/*
 * The plain jar block, which pairs its codec with the JAR block entity type.
 */
package com.cytevia.thaumaturge.content.essentia.jar;

import com.cytevia.thaumaturge.registry.TTBlockEntities;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The plain essentia jar. */
public final class BlockJar extends AbstractBlockJar {
    public static final MapCodec<BlockJar> CODEC = simpleCodec(BlockJar::new);

    public BlockJar(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BlockJar> codec() {
        return CODEC;
    }

    @Override
    public BlockEntityType<?> jarType() {
        // Must match the type BlockEntityJar passes to its parent, or create builds a block entity
        // of a different type.
        return TTBlockEntities.JAR.get();
    }
}
