// Stand-in for Minecraft's TrimMaterials: finds the trim material an ingredient stack supplies.
package net.minecraft.world.item.armortrim;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;

public final class TrimMaterials {
    private TrimMaterials() {}

    public static Optional<Holder.Reference<TrimMaterial>> getFromIngredient(HolderLookup.Provider registries, ItemStack ingredient) {
        return registries.lookupOrThrow(Registries.TRIM_MATERIAL).listElements()
                .filter(material -> ingredient.is(material.value().ingredient()))
                .findFirst();
    }
}
