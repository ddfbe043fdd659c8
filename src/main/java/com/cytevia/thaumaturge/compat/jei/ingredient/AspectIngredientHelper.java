/*
 * Tells JEI how to name, identify and copy aspect ingredients. Names come from AspectComponents,
 * and identity comes from the aspect's registry id.
 */
package com.cytevia.thaumaturge.compat.jei.ingredient;

import com.cytevia.thaumaturge.api.aspect.AspectComponents;
import com.cytevia.thaumaturge.api.aspect.AspectInstance;

import mezz.jei.api.ingredients.IIngredientHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.subtypes.UidContext;

import net.minecraft.resources.ResourceLocation;

import org.jspecify.annotations.Nullable;

/** Aspects are told apart by aspect alone; the amount is like a stack's count. */
public final class AspectIngredientHelper implements IIngredientHelper<AspectInstance> {

    @Override
    public IIngredientType<AspectInstance> getIngredientType() {
        return AspectIngredientType.INSTANCE;
    }

    @Override
    public String getDisplayName(AspectInstance ingredient) {
        return AspectComponents.name(ingredient.aspect()).getString();
    }

    @Override
    public String getUniqueId(AspectInstance ingredient, UidContext context) {
        // Example: an aspect with id ns:fire gets the uid aspect:ns:fire whatever its amount, so
        // JEI treats every amount of one aspect as one ingredient.
        return "aspect:" + getResourceLocation(ingredient);
    }

    @Override
    public ResourceLocation getResourceLocation(AspectInstance ingredient) {
        // This throws for a holder with no registry key. The aspects the plugin lists come from
        // the registry, so they all have keys.
        return ingredient.aspect().unwrapKey().orElseThrow().location();
    }

    // Instances are immutable, so the copy can be the same object.
    @Override
    public AspectInstance copyIngredient(AspectInstance ingredient) {
        return ingredient;
    }

    @Override
    public String getErrorInfo(@Nullable AspectInstance ingredient) {
        // String.valueOf accepts the null that this method may be given and prints it as null.
        return String.valueOf(ingredient);
    }
}
