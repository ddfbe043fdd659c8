/*
 * Checks that LegacyJarEntities.create gives each AbstractBlockJar the block entity type it names
 * through jarType. Anything else, including a non-jar block, gets a plain BlockEntityJar at the
 * requested position. VoidJar and VoidJarEntity form a minimal jar block with its own entity type
 * for this check.
 */
package com.cytevia.thaumaturge.content.legacy;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.content.essentia.jar.*;
import com.cytevia.thaumaturge.registry.TTBlocks;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class LegacyJarEntitiesTest {
    static class VoidJarEntity extends AbstractBlockEntityJar {
        VoidJarEntity(BlockPos pos, BlockState state) { super(VOID, pos, state); }
    }

    /**
     * The type is built with null for the data fixer argument; create only needs its factory,
     * VoidJarEntity::new.
     */
    static final BlockEntityType<VoidJarEntity> VOID = BlockEntityType.Builder.<VoidJarEntity>of(VoidJarEntity::new).build(null);

    static class VoidJar extends AbstractBlockJar {
        VoidJar() { super(BlockBehaviour.Properties.of()); }
        protected MapCodec<? extends Block> codec() { return null; }
        public BlockEntityType<?> jarType() { return VOID; }
    }

    @Test
    void jarsGetTheirOwnEntityAndEverythingElseThePlainJar() {
        StandInLoader.load();
        BlockPos pos = new BlockPos(4, 5, 6);
        assertInstanceOf(VoidJarEntity.class, LegacyJarEntities.create(pos, new VoidJar().defaultBlockState()));
        // The registered plain jar and stone both fall back to BlockEntityJar, compared by exact
        // class, so a subclass would fail.
        for (var state : new BlockState[] {TTBlocks.JAR.get().defaultBlockState(),
                Blocks.STONE.defaultBlockState()}) {
            var jar = LegacyJarEntities.create(pos, state);
            assertEquals(BlockEntityJar.class, jar.getClass());
            assertEquals(pos, jar.getBlockPos());
        }
    }
}
