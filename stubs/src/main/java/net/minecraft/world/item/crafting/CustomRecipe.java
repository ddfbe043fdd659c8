// Stand-in for Minecraft's CustomRecipe: a code-defined crafting recipe.
package net.minecraft.world.item.crafting;

public abstract class CustomRecipe implements CraftingRecipe {
    /**
     * The category is dropped; Minecraft stores it.
     */
    public CustomRecipe(CraftingBookCategory category) {}
}
