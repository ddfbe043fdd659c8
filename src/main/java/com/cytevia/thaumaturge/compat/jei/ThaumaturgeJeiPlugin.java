/*
 * JEI plugin that shows aspects as their own kind of ingredient and research constructs as
 * recipes. JEI registers categories before recipes, so the construct category exists when recipes
 * of its type are added. Both lists are read from the mod's registries when JEI loads, so they
 * include whatever other mods registered.
 */
package com.cytevia.thaumaturge.compat.jei;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.api.aspect.AspectInstance;
import com.cytevia.thaumaturge.api.research.IResearchEntry;
import com.cytevia.thaumaturge.api.research.ResearchConstruct;
import com.cytevia.thaumaturge.compat.jei.category.ResearchConstructCategory;
import com.cytevia.thaumaturge.compat.jei.category.ResearchConstructRecipe;
import com.cytevia.thaumaturge.compat.jei.ingredient.AspectIngredientHelper;
import com.cytevia.thaumaturge.compat.jei.ingredient.AspectIngredientRenderer;
import com.cytevia.thaumaturge.compat.jei.ingredient.AspectIngredientType;
import com.cytevia.thaumaturge.registry.TTRegistries;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public final class ThaumaturgeJeiPlugin implements IModPlugin {
    /**
     * The plugin id is thaumaturge:jei_plugin; JEI uses it to tell plugins apart.
     */
    private static final ResourceLocation UID = TTIds.rl("jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new ResearchConstructCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    // Every registered aspect, one of each, as the list JEI browses.
    @Override
    public void registerIngredients(IModIngredientRegistration registration) {
        // Each aspect gets an amount of 1. The helper identifies an ingredient by its aspect
        // alone, so the amount does not create separate entries.
        List<AspectInstance> aspects = TTRegistries.ASPECTS.holders()
                .map(aspect -> new AspectInstance(aspect, 1))
                .toList();
        registration.register(AspectIngredientType.INSTANCE, aspects, new AspectIngredientHelper(),
                AspectIngredientRenderer.INSTANCE);
    }

    // One recipe per stage that builds a construct, keyed by the stage's index.
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<ResearchConstructRecipe> recipes = new ArrayList<>();
        // Stages without a construct add no recipe, but the index still counts them. Example:
        // stages [empty, construct, construct] give recipes at 1 and 2.
        TTRegistries.RESEARCH_ENTRIES.holders().forEach(holder -> {
            IResearchEntry entry = holder.value();
            List<Optional<ResearchConstruct>> stages = entry.stages();
            for (int stage = 0; stage < stages.size(); stage++) {
                // The counter is copied into an effectively final local because the lambda below
                // cannot capture the changing loop variable.
                int index = stage;
                stages.get(stage).ifPresent(construct -> recipes.add(
                        new ResearchConstructRecipe(holder.key().location(), index, entry, construct)));
            }
        });
        registration.addRecipes(ResearchConstructCategory.RECIPE_TYPE, recipes);
    }
}
