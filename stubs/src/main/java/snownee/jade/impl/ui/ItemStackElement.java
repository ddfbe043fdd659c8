// Stand-in for Jade's item element: an icon showing one item stack.
package snownee.jade.impl.ui;

import net.minecraft.world.item.ItemStack;
import snownee.jade.api.ui.IElement;

public record ItemStackElement(ItemStack item) implements IElement {
    public ItemStack getItem() { return item; }
}
