// Stand-in for Minecraft's SmithingTransformRecipe: its template, base and addition (a mixin target).
package net.minecraft.world.item.crafting;

public class SmithingTransformRecipe {
    final Ingredient template;
    final Ingredient base;
    final Ingredient addition;

    public SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition) {
        this.template = template;
        this.base = base;
        this.addition = addition;
    }
}
