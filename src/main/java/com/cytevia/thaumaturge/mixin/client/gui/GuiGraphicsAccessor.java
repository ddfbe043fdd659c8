/*
 * Exposes GuiGraphics's internal tooltip renderer, which takes prebuilt client tooltip components
 * and a positioner, so mod code can call it by casting a GuiGraphics instance to this interface.
 */
package com.cytevia.thaumaturge.mixin.client.gui;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(GuiGraphics.class)
public interface GuiGraphicsAccessor {

    @Invoker("renderTooltipInternal")
    void thaumaturge$renderTooltipInternal(Font font, List<ClientTooltipComponent> components, int mouseX, int mouseY, ClientTooltipPositioner positioner);
}
