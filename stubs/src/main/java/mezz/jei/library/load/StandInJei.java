// Stand-in for JEI's plugin loading: runs each registration phase over all plugins and keeps what they registered.
package mezz.jei.library.load;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import mezz.jei.library.gui.StandInGuiHelper;
import org.jspecify.annotations.Nullable;

public final class StandInJei {
    private static final IGuiHelper GUI_HELPER = new StandInGuiHelper();
    private static final IJeiHelpers HELPERS = () -> GUI_HELPER;
    private static final List<IRecipeCategory<?>> CATEGORIES = new ArrayList<>();
    private static final Map<IIngredientType<?>, Ingredients<?>> INGREDIENTS = new LinkedHashMap<>();
    private static final Map<RecipeType<?>, List<Object>> RECIPES = new LinkedHashMap<>();

    private StandInJei() {}

    public record Ingredients<V>(IIngredientType<V> type, List<V> values) {}

    /** Replaces what an earlier load kept; returns one line per category, ingredient type and recipe type. */
    public static synchronized List<String> load(List<IModPlugin> plugins) {
        CATEGORIES.clear();
        INGREDIENTS.clear();
        RECIPES.clear();
        IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration() {
            @Override
            public void addRecipeCategories(IRecipeCategory<?>... added) { CATEGORIES.addAll(List.of(added)); }

            @Override public IJeiHelpers getJeiHelpers() { return HELPERS; }
        };
        IModIngredientRegistration ingredients = new IModIngredientRegistration() {
            @Override
            public <V> void register(IIngredientType<V> type, Collection<V> all, IIngredientHelper<V> helper,
                                     IIngredientRenderer<V> renderer) {
                // This stub ignores the helper and renderer and keeps only the type and a copy of
                // the values, while JEI keeps and uses both.
                INGREDIENTS.put(type, new Ingredients<>(type, List.copyOf(all)));
            }
        };
        IRecipeRegistration recipes = new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> type, List<T> added) {
                RECIPES.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
            }

            @Override public IJeiHelpers getJeiHelpers() { return HELPERS; }
        };
        // This stub runs category registration before ingredient registration, unlike JEI, whose
        // plugin loader registers ingredients first.
        plugins.forEach(plugin -> plugin.registerCategories(categories));
        plugins.forEach(plugin -> plugin.registerIngredients(ingredients));
        plugins.forEach(plugin -> plugin.registerRecipes(recipes));

        List<String> lines = new ArrayList<>();
        CATEGORIES.forEach(c -> lines.add("jei category " + c.getRecipeType().getUid()));
        INGREDIENTS.values().forEach(i -> lines.add("jei ingredient type " + i.type().getUid() + ": " + i.values().size()));
        RECIPES.forEach((type, list) -> lines.add("jei recipes " + type.getUid() + ": " + list.size()));
        return lines;
    }

    public static List<IRecipeCategory<?>> categories() { return List.copyOf(CATEGORIES); }

    @SuppressWarnings("unchecked")
    public static <V> @Nullable Ingredients<V> ingredients(IIngredientType<V> type) {
        return (Ingredients<V>) INGREDIENTS.get(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> recipes(RecipeType<T> type) {
        return (List<T>) List.copyOf(RECIPES.getOrDefault(type, List.of()));
    }
}
