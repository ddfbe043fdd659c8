// Stand-in for JEI's IRecipeSlotBuilder: fills one slot with alternative ingredients and an optional renderer.
package mezz.jei.api.gui.builder;

import java.util.List;
import mezz.jei.api.ingredients.*;
import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks);

    IRecipeSlotBuilder addItemStack(ItemStack stack);

    <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> type, I ingredient);

    <T> IRecipeSlotBuilder setCustomRenderer(IIngredientType<T> type, IIngredientRenderer<T> renderer);
}
