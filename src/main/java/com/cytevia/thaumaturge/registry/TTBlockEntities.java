/*
 * Registers the mod's block entity types, each tied to one block. The suppliers call get on
 * TTBlocks holders, so blocks must be registered first. The game's registry order gives this when
 * both registers are on the bus.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.essentia.jar.BlockEntityJar;
import com.cytevia.thaumaturge.content.workbench.BlockEntityArcaneWorkbench;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TTBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, TTIds.MOD_ID);

    /**
     * build(null) passes no data-fixer type, so these block entities go through no data fixing.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlockEntityJar>> JAR =
            BLOCK_ENTITIES.register("jar", () -> BlockEntityType.Builder.of(BlockEntityJar::new, TTBlocks.JAR.get()).build(null));
    /**
     * Only TTBlocks.ARCANE_WORKBENCH may host this type, which matches what BlockArcaneWorkbench
     * creates.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlockEntityArcaneWorkbench>> ARCANE_WORKBENCH =
            BLOCK_ENTITIES.register("arcane_workbench", () -> BlockEntityType.Builder.of(BlockEntityArcaneWorkbench::new,
                    TTBlocks.ARCANE_WORKBENCH.get()).build(null));

    private TTBlockEntities() {
    }
}
