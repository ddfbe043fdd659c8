// Stand-in for Jade's IElementHelper: makes tooltip elements.
package snownee.jade.api.ui;

import net.minecraft.world.item.ItemStack;
import snownee.jade.impl.ui.ElementHelper;

public interface IElementHelper {
    static IElementHelper get() { return ElementHelper.INSTANCE; }

    IElement item(ItemStack stack);
}
