// Stand-in for JEI's recipe layout builder: records each slot's role, position, ingredients and custom renderers.
package mezz.jei.library.gui;

import java.util.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;

public final class StandInLayoutBuilder implements IRecipeLayoutBuilder {
    private final List<Slot> slots = new ArrayList<>();

    @Override
    public Slot addSlot(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y, new ArrayList<>(), new LinkedHashMap<>());
        slots.add(slot);
        return slot;
    }

    public List<Slot> slots() { return slots; }

    // ingredients: alternatives in the order added, item stacks and typed ingredients alike.
    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients,
                       Map<IIngredientType<?>, IIngredientRenderer<?>> renderers) implements IRecipeSlotBuilder {
        @Override public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) { ingredients.addAll(stacks); return this; }

        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { ingredients.add(stack); return this; }

        /**
         * The type argument is ignored here, so only the bare value is kept. JEI keeps each
         * ingredient together with its ingredient type.
         */
        @Override
        public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> type, I ingredient) { ingredients.add(ingredient); return this; }

        @Override
        public <T> IRecipeSlotBuilder setCustomRenderer(IIngredientType<T> type, IIngredientRenderer<T> renderer) {
            renderers.put(type, renderer);
            return this;
        }
    }
}
