/*
 * Registers the mod's blocks through one deferred register, and each factory takes the properties
 * given beside it. The logs fully copy oak log properties. Shimmerleaf has no collision and breaks
 * instantly. The rest keep unchanged default properties. Block items, block entity types and other
 * code reach these blocks through the holders, so they resolve only after block registration.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.eldritch.block.BlockEldritchObelisk;
import com.cytevia.thaumaturge.content.eldritch.block.BlockEldritchPillar;
import com.cytevia.thaumaturge.content.essentia.jar.BlockJar;
import com.cytevia.thaumaturge.content.golem.press.BlockGolemBuilder;
import com.cytevia.thaumaturge.content.workbench.BlockArcaneWorkbench;
import com.cytevia.thaumaturge.content.world.tree.BlockGreatwoodLog;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TTBlocks {
    /**
     * createBlocks supplies registerBlock, which hands the given properties to each factory; it
     * must be attached to the mod bus.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(TTIds.MOD_ID);

    // The logs take the vanilla log's properties.
    public static final DeferredBlock<BlockGreatwoodLog> LOG_GREATWOOD =
            BLOCKS.registerBlock("log_greatwood", BlockGreatwoodLog::new, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG));
    /**
     * A plain rotated pillar block, so it keeps an axis like a vanilla log but has no behaviour of
     * its own.
     */
    public static final DeferredBlock<RotatedPillarBlock> LOG_SILVERWOOD =
            BLOCKS.registerBlock("log_silverwood", RotatedPillarBlock::new, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG));
    /**
     * noCollission lets entities pass through, instabreak makes it break in one hit, and
     * Block::new gives it no behaviour of its own.
     */
    public static final DeferredBlock<Block> PLANT_SHIMMERLEAF =
            BLOCKS.registerBlock("shimmerleaf", Block::new, BlockBehaviour.Properties.of().noCollission().instabreak());
    /**
     * The eldritch blocks and the golem builder take default properties with nothing changed.
     */
    public static final DeferredBlock<BlockEldritchPillar> ELDRITCH_PILLAR =
            BLOCKS.registerBlock("eldritch_pillar", BlockEldritchPillar::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<BlockEldritchObelisk> ELDRITCH_OBELISK =
            BLOCKS.registerBlock("eldritch_obelisk", BlockEldritchObelisk::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<BlockGolemBuilder> GOLEM_BUILDER =
            BLOCKS.registerBlock("golem_builder", BlockGolemBuilder::new, BlockBehaviour.Properties.of());
    /**
     * TTBlockEntities and TTItems both call get on this holder, so its id and type must stay in
     * step with theirs.
     */
    public static final DeferredBlock<BlockArcaneWorkbench> ARCANE_WORKBENCH =
            BLOCKS.registerBlock("arcane_workbench", BlockArcaneWorkbench::new, BlockBehaviour.Properties.of());
    /**
     * Also read by TTBlockEntities.JAR and TTItems.JAR.
     */
    public static final DeferredBlock<BlockJar> JAR =
            BLOCKS.registerBlock("jar", BlockJar::new, BlockBehaviour.Properties.of());

    private TTBlocks() {
    }
}
