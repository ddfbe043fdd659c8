/*
 * place picks a species from the trunk block, checks the footprint and chooses a random JoCode
 * template. It then generates the tree and confirms growth by reading the branch at the origin. An
 * unhandled trunk or invalid species falls back to vanilla placement, but a blocked footprint or
 * missing template returns false without placing anything. The remaining helpers answer mana pod
 * questions about branch blocks.
 */
package com.cytevia.thaumaturge.compat.dynamictrees;

import com.dtteam.dynamictrees.api.worldgen.LevelContext;
import com.dtteam.dynamictrees.config.DTConfigs;
import com.dtteam.dynamictrees.tree.TreeHelper;
import com.dtteam.dynamictrees.tree.species.Species;
import com.dtteam.dynamictrees.worldgen.DynamicTreeGenerationContext;
import com.dtteam.dynamictrees.worldgen.JoCode;
import com.dtteam.dynamictrees.worldgen.JoCodeRegistry;
import com.dtteam.dynamictrees.worldgen.feature.DynamicTreeFeature;
import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.world.tree.silverwood.ScatteredFlowersDecorator;
import com.cytevia.thaumaturge.registry.TTBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Grows greatwood, silverwood and oak trees through Dynamic Trees' species generation when its
 * world generation is enabled, falling back to the vanilla tree feature otherwise.
 */
public final class DynamicTreesPlacement {
    /**
     * A clearance of 1 checks a 3 by 3 set of columns centred on the root.
     */
    private static final int FOOTPRINT_CLEARANCE = 1;
    private static final int MIN_BRANCH_RADIUS_FOR_MANA_POD = 1;

    private DynamicTreesPlacement() {
    }

    public static boolean place(final FeaturePlaceContext<TreeConfiguration> context) {
        if (!DTConfigs.SERVER.worldGen.get()) {
            return Feature.TREE.place(context);
        }

        // The trunk block is sampled from the configured provider at the origin, using the
        // feature's random source.
        final Block log = context.config().trunkProvider.getState(context.random(), context.origin()).getBlock();
        final boolean greatwood = log == TTBlocks.LOG_GREATWOOD.get();
        final String speciesName;
        if (greatwood) {
            speciesName = "greatwood";
        } else if (log == TTBlocks.LOG_SILVERWOOD.get()) {
            speciesName = "silverwood";
        } else if (log == Blocks.OAK_LOG) {
            speciesName = "oak";
        } else {
            return Feature.TREE.place(context);
        }

        // Oak comes from the Dynamic Trees namespace, while greatwood and silverwood come from
        // this mod's namespace.
        final ResourceLocation speciesId = log == Blocks.OAK_LOG
                ? ResourceLocation.fromNamespaceAndPath("dynamictrees", speciesName)
                : TTIds.rl(speciesName);
        final Species species = Species.REGISTRY.get(speciesId);
        if (!species.isValid()) {
            return Feature.TREE.place(context);
        }

        final WorldGenLevel level = context.level();
        // The root is the soil block directly beneath the origin.
        final BlockPos root = context.origin().below();
        if (!hasClearFootprint(level, species, root)) {
            return false;
        }

        // Greatwood uses radius 8 and the others use 6. The same radius goes to both the template
        // lookup and the generation context.
        final int radius = greatwood ? 8 : 6;
        final JoCode template = JoCodeRegistry.getRandomCode(species.getRegistryName(), radius, context.random());
        if (template == null) {
            return false;
        }

        // Reparsing the template's string builds a new JoCode, so setCareful does not touch the
        // template returned by the registry.
        final JoCode code = new JoCode(template.toString()).setCareful(true);
        // A 2D data value from 0 to 3 selects one of the four horizontal directions.
        final Direction facing = Direction.from2DDataValue(context.random().nextInt(4));
        code.generate(new DynamicTreeGenerationContext(LevelContext.create(level), species,
                context.origin(), root.mutable(), level.getBiome(root), facing, radius, true));

        // Growth counts as successful only if the origin now holds a branch of the species'
        // family. Otherwise place returns false even though generation ran.
        final boolean generated = TreeHelper.getBranchOpt(level.getBlockState(context.origin()))
                .filter(branch -> branch.getFamily() == species.getFamily())
                .isPresent();
        // Shimmerleaf is scattered only around silverwood that actually grew. UPDATE_CLIENTS sends the
        // change to clients without neighbour updates.
        if (generated && log == TTBlocks.LOG_SILVERWOOD.get()) {
            final Block bloom = TTBlocks.PLANT_SHIMMERLEAF.get();
            ScatteredFlowersDecorator.placeAround(context.origin(),
                    context.random(),
                    level::isEmptyBlock,
                    flower -> ScatteredFlowersDecorator.isValidSoil(level.getBlockState(flower.below())),
                    flower -> level.setBlock(flower, bloom.defaultBlockState(), Block.UPDATE_CLIENTS));
        }
        return generated;
    }

    private static boolean hasClearFootprint(final WorldGenLevel level,
                                             final Species species,
                                             final BlockPos root) {
        final BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int dx = -FOOTPRINT_CLEARANCE; dx <= FOOTPRINT_CLEARANCE; dx++) {
            for (int dz = -FOOTPRINT_CLEARANCE; dz <= FOOTPRINT_CLEARANCE; dz++) {
                // One mutable position is reused for all checks to avoid allocating a new BlockPos
                // each time.
                pos.setWithOffset(root, dx, 0, dz);
                if (!species.isAcceptableSoilForWorldgen(level, pos, level.getBlockState(pos))) {
                    return false;
                }
                // Each column is checked upward as far as the species' signal energy. With a
                // signal energy of 16, the scan makes 9 soil checks and up to 144 space checks.
                for (int y = 1; y <= species.getSignalEnergy(); y++) {
                    pos.setWithOffset(root, dx, y, dz);
                    if (level.isOutsideBuildHeight(pos)
                            || !level.getFluidState(pos).isEmpty()
                            || !DynamicTreeFeature.validTreePos(level, pos)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Blocks that are not branches give false.
     */
    public static boolean supportsManaPod(final LevelReader level, final BlockPos branchPos) {
        final BlockState state = level.getBlockState(branchPos);
        return TreeHelper.getBranchOpt(state)
                .filter(branch -> branch.getRadius(state) >= MIN_BRANCH_RADIUS_FOR_MANA_POD)
                .isPresent();
    }

    public static int manaPodLift(final LevelReader level, final BlockPos branchPos) {
        final BlockState state = level.getBlockState(branchPos);
        // Thinner branches get a larger lift: radius 1 gives 4, 2 gives 3, 3 gives 2, and any
        // other radius gives 1. Blocks that are not branches give 0.
        return TreeHelper.getBranchOpt(state).map(branch -> switch (branch.getRadius(state)) {
            case 1 -> 4;
            case 2 -> 3;
            case 3 -> 2;
            default -> 1;
        }).orElse(0);
    }

    public static boolean isDynamicBranch(final BlockState state) {
        return TreeHelper.getBranchOpt(state).isPresent();
    }
}
