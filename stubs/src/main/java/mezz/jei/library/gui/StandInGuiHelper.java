// Stand-in for JEI's GUI helper: item-stack drawables that draw their stack through GuiGraphics.renderItem.
package mezz.jei.library.gui;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public final class StandInGuiHelper implements IGuiHelper {
    @Override public ItemStackDrawable createDrawableItemStack(ItemStack stack) { return new ItemStackDrawable(stack); }

    /** A 16x16 item icon; tests read the stack back. */
    public record ItemStackDrawable(ItemStack stack) implements IDrawable {
        @Override public int getWidth() { return 16; }

        @Override public int getHeight() { return 16; }

        @Override
        public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
            graphics.renderItem(stack, xOffset, yOffset);
        }
    }
}
