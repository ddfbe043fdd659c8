/*
 * Names the JEI ingredient type for aspect instances as one enum constant, so every lookup shares
 * the same identity.
 */
package com.cytevia.thaumaturge.compat.jei.ingredient;

import com.cytevia.thaumaturge.api.aspect.AspectInstance;

import mezz.jei.api.ingredients.IIngredientType;

public enum AspectIngredientType implements IIngredientType<AspectInstance> {
    INSTANCE;

    @Override
    public Class<? extends AspectInstance> getIngredientClass() {
        return AspectInstance.class;
    }
}
