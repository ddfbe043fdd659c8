// Stand-in for Minecraft's SmithingTrimRecipe: its template, base and addition (a mixin target).
package net.minecraft.world.item.crafting;

public class SmithingTrimRecipe {
    final Ingredient template;
    final Ingredient base;
    final Ingredient addition;

    public SmithingTrimRecipe(Ingredient template, Ingredient base, Ingredient addition) {
        this.template = template;
        this.base = base;
        this.addition = addition;
    }
}
