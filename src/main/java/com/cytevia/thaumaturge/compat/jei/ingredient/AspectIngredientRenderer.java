/*
 * Renders aspect ingredients in JEI as a coloured 16x16 square with a count, and gives the
 * aspect's name as the tooltip.
 */
package com.cytevia.thaumaturge.compat.jei.ingredient;

import com.cytevia.thaumaturge.api.aspect.AspectComponents;
import com.cytevia.thaumaturge.api.aspect.AspectInstance;

import java.util.List;

import mezz.jei.api.ingredients.IIngredientRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FastColor;
import net.minecraft.world.item.TooltipFlag;

/** Draws an aspect as a square of its colour with the amount in the corner, like an item count. */
public enum AspectIngredientRenderer implements IIngredientRenderer<AspectInstance> {
    INSTANCE;

    @Override
    public void render(GuiGraphics graphics, AspectInstance ingredient) {
        // opaque sets full alpha, because color() is RGB only and a zero alpha would draw nothing.
        graphics.fill(0, 0, 16, 16, FastColor.ARGB32.opaque(ingredient.aspect().value().color()));
        Font font = Minecraft.getInstance().font;
        String amount = String.valueOf(ingredient.amount());
        // Right-aligns the count so its right edge lands at x 17, one pixel past the square, with
        // a shadow; y 9 puts it in the lower half. Example: the amount 12 starts at 17 minus the
        // width of "12".
        graphics.drawString(font, amount, 17 - font.width(amount), 9, 0xFFFFFFFF, true);
    }

    @Override
    public List<Component> getTooltip(AspectInstance ingredient, TooltipFlag tooltipFlag) {
        return List.of(AspectComponents.name(ingredient.aspect()));
    }
}
