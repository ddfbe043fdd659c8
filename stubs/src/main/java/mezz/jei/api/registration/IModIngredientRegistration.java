// Stand-in for JEI's IModIngredientRegistration: where plugins add ingredient types with their values, helper and renderer.
package mezz.jei.api.registration;

import java.util.Collection;
import mezz.jei.api.ingredients.*;

public interface IModIngredientRegistration {
    <V> void register(IIngredientType<V> type, Collection<V> allIngredients, IIngredientHelper<V> helper,
                      IIngredientRenderer<V> renderer);
}
