// Stand-in for Jade's element helper: item elements that hold their stack.
package snownee.jade.impl.ui;

import net.minecraft.world.item.ItemStack;
import snownee.jade.api.ui.IElementHelper;

public final class ElementHelper implements IElementHelper {
    public static final ElementHelper INSTANCE = new ElementHelper();

    private ElementHelper() {}

    @Override public ItemStackElement item(ItemStack stack) { return new ItemStackElement(stack); }
}
