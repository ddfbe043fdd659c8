/*
 * Registers the mod's world-generation features, each built from its no-argument constructor when
 * the register fires.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.world.tree.OptionalDynamicTreeFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TTFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, TTIds.MOD_ID);

    /**
     * Configured features reach this one by the id optional_dynamic_tree.
     */
    public static final DeferredHolder<Feature<?>, OptionalDynamicTreeFeature> OPTIONAL_DYNAMIC_TREE =
            FEATURES.register("optional_dynamic_tree", OptionalDynamicTreeFeature::new);

    private TTFeatures() {
    }
}
