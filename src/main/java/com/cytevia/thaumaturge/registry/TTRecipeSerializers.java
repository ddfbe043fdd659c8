/*
 * Registers the mod's recipe serializers under the mod id.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.recipe.pearl.PrimordialPearlRepairRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TTRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, TTIds.MOD_ID);

    /**
     * The supplier returns PrimordialPearlRepairRecipe.SERIALIZER, so the registry holds that same
     * static instance, and the recipe serializer id becomes primordial_pearl_repair.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<PrimordialPearlRepairRecipe>> PRIMORDIAL_PEARL_REPAIR =
            RECIPE_SERIALIZERS.register("primordial_pearl_repair", () -> PrimordialPearlRepairRecipe.SERIALIZER);

    private TTRecipeSerializers() {
    }
}
