// Stand-in for NeoForge's IClientItemExtensions: client hooks an item may supply.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    // Undyed leather colour (ARGB) unless the item says otherwise.
    default int getDefaultDyeColor(ItemStack stack) {
        return 0xFFA06540;
    }
}
