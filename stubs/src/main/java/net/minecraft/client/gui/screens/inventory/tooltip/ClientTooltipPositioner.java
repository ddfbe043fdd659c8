// Stand-in for Minecraft's ClientTooltipPositioner: decides where a tooltip goes (used only as a type here).
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipPositioner {}
