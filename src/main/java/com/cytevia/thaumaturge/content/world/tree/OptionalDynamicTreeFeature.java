/*
 * Places trees from an ordinary tree configuration, handing placement to the Dynamic Trees
 * integration when that mod is loaded and to the vanilla tree feature otherwise.
 */
package com.cytevia.thaumaturge.content.world.tree;

import com.cytevia.thaumaturge.compat.dynamictrees.DynamicTreesPlacement;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.neoforged.fml.ModList;

public final class OptionalDynamicTreeFeature extends Feature<TreeConfiguration> {
    public OptionalDynamicTreeFeature() {
        super(TreeConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        // The mod check runs again on every placement.
        return ModList.get().isLoaded("dynamictrees")
                ? DynamicTreesPlacement.place(context)
                : Feature.TREE.place(context);
    }
}
