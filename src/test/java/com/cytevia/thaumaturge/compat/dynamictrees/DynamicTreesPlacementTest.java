/*
 * Checks the optional dynamic tree feature on an 11 by 11 dirt patch. A log whose species is
 * registered grows that Dynamic Trees species; any other log gets the plain tree. Stone in the way
 * means nothing is placed. The manaPods test pins how high mana pods sit on branches of each
 * radius.
 */
package com.cytevia.thaumaturge.compat.dynamictrees;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.registry.*;
import com.dtteam.dynamictrees.block.branch.BranchBlock;
import com.dtteam.dynamictrees.config.DTConfigs;
import com.dtteam.dynamictrees.tree.family.Family;
import com.dtteam.dynamictrees.tree.species.Species;
import com.dtteam.dynamictrees.worldgen.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.*;

class DynamicTreesPlacementTest {
    static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    /**
     * Each branch has its own family, so the block placed at the origin tells which species grew.
     */
    static final BranchBlock GREAT = branch(), SILVER = branch(), OAK = branch();

    static BranchBlock branch() {
        return new BranchBlock(new Family(ResourceLocation.parse("test:f")), BlockBehaviour.Properties.of());
    }

    /**
     * Registers a species of that branch's family together with a two-step JoCode at the given
     * radius.
     */
    static void species(String id, BranchBlock branch, int radius) {
        Species.REGISTRY.register(new Species(ResourceLocation.parse(id), branch.getFamily(), 4));
        JoCodeRegistry.register(ResourceLocation.parse(id), radius, new JoCode("UU"));
    }

    @BeforeAll
    static void setUp() {
        StandInLoader.load();
        // JoCodes only at each species' own radius.
        species("thaumaturge:greatwood", GREAT, 8);
        species("thaumaturge:silverwood", SILVER, 6);
    }

    // On dirt: origin block, block 4 up, any shimmerleaf.
    static List<Object> tree(Block log, boolean placed, BlockPos... stones) {
        var level = new ServerLevel();
        // Index i walks the grid as x = i / 11 - 5 and z = i % 11 - 5, so i = 0 is (-5, 63, -5)
        // and i = 120 is (5, 63, 5), the layer just under ORIGIN.
        for (int i = 0; i < 121; i++) level.setBlock(new BlockPos(i / 11 - 5, 63, i % 11 - 5), Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        for (BlockPos stone : stones) level.setBlock(stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // A fixed random seed keeps the outcome repeatable; the asserted result says whether
        // anything was placed.
        assertEquals(placed, TTFeatures.OPTIONAL_DYNAMIC_TREE.get().place(new FeaturePlaceContext<>(level, RandomSource.create(7), ORIGIN,
                new TreeConfiguration(BlockStateProvider.simple(log), 5))));
        boolean leaves = false;
        // Shimmerleaf is looked for across the whole patch, on the layer level with ORIGIN.
        for (int i = 0; i < 121; i++) leaves |= level.getBlockState(new BlockPos(i / 11 - 5, 64, i % 11 - 5)).is(TTBlocks.PLANT_SHIMMERLEAF.get());
        return List.of(level.getBlockState(ORIGIN).getBlock(), level.getBlockState(ORIGIN.offset(0, 4, 0)).getBlock(), leaves);
    }

    static void vanilla(Block log) {
        // A plain tree puts the log at the origin and four blocks up, with no shimmerleaf.
        assertEquals(List.of(log, log, false), tree(log, true));
    }

    @Test
    void growsSpecies() {
        var blocks = BuiltInRegistries.BLOCK;
        // Binds the dirt tag to dirt for these two trees; the finally clears it again, so later
        // trees run with no tags bound.
        blocks.bindTags(Map.of(TagKey.create(Registries.BLOCK, ResourceLocation.parse("dirt")), List.of(Blocks.DIRT.builtInRegistryHolder())));
        try {
            // A dynamic tree leaves only its branch at the origin. Silverwood adds shimmerleaf and
            // greatwood does not.
            assertEquals(List.of(SILVER, Blocks.AIR, true), tree(TTBlocks.LOG_SILVERWOOD.get(), true));
            assertEquals(List.of(GREAT, Blocks.AIR, false), tree(TTBlocks.LOG_GREATWOOD.get(), true));
        } finally {
            blocks.bindTags(Map.of());
        }
        // Stone over a corner column: nothing is placed, not even the vanilla tree.
        assertEquals(List.of(Blocks.AIR, Blocks.AIR, false), tree(TTBlocks.LOG_SILVERWOOD.get(), false, new BlockPos(1, 67, 1)));
    }

    @Test
    void fallsBack() {
        try {
            // Without the dynamictrees mod, or with its world generation turned off, the plain
            // tree is placed.
            ModList.setLoaded(List.of());
            vanilla(TTBlocks.LOG_SILVERWOOD.get());
            ModList.setLoaded(List.of("dynamictrees"));
            DTConfigs.SERVER.worldGen.set(false);
            vanilla(TTBlocks.LOG_GREATWOOD.get());
        } finally {
            // Restores the mod list and config that the other tests expect.
            ModList.setLoaded(List.of("jei", "jade", "dynamictrees", "sable"));
            DTConfigs.SERVER.worldGen.set(true);
        }
        // So do other logs, and oak until its species exists.
        vanilla(Blocks.STONE);
        vanilla(Blocks.OAK_LOG);
        // Registering an oak species makes oak logs grow it.
        species("dynamictrees:oak", OAK, 6);
        assertEquals(List.of(OAK, Blocks.AIR, false), tree(Blocks.OAK_LOG, true));
    }

    @Test
    void manaPods() {
        var level = new ServerLevel();
        // Branches of radius 1 to 4 sit along x = 1 to 4, with air at x = 0.
        for (int r = 1; r <= 4; r++) level.setBlock(new BlockPos(r, 0, 0), OAK.getStateForRadius(r), Block.UPDATE_ALL);
        // On these branches the lift is 5 minus the radius, and it is 0 where there is no branch.
        assertEquals(List.of(0, 4, 3, 2, 1), List.of(0, 1, 2, 3, 4).stream().map(x -> DynamicTreesPlacement.manaPodLift(level, new BlockPos(x, 0, 0))).toList());
        // Empty space supports no mana pod; a radius 1 branch does.
        assertEquals(List.of(false, true), List.of(DynamicTreesPlacement.supportsManaPod(level, BlockPos.ZERO),
                DynamicTreesPlacement.supportsManaPod(level, new BlockPos(1, 0, 0))));
    }
}
