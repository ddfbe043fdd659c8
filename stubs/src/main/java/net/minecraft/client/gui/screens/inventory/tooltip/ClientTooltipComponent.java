// Stand-in for Minecraft's ClientTooltipComponent: one drawable part of a tooltip (used only as a type here).
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipComponent {}
