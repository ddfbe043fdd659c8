// Stand-in for Minecraft's ArmorMaterial: here only the texture layers, which say whether the armour takes dye.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record ArmorMaterial(List<Layer> layers) {
    public record Layer(ResourceLocation assetName, String suffix, boolean dyeable) {
    }
}
