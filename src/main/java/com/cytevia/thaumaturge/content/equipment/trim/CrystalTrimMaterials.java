/*
 * Finds the armour trim material for a crystal item by matching registry ids, reusing the item's
 * id as a trim material key.
 */
package com.cytevia.thaumaturge.content.equipment.trim;

import com.cytevia.thaumaturge.TTIds;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.TrimMaterial;

/**
 * Trim materials of crystals. A crystal is an item in the thaumaturge:crystals tag, and its trim
 * material is the one with the item's own id. Crystals are content from outside this code, so the
 * tag starts empty.
 */
public final class CrystalTrimMaterials {
    public static final TagKey<Item> CRYSTALS = TagKey.create(Registries.ITEM, TTIds.rl("crystals"));

    private CrystalTrimMaterials() {
    }

    public static boolean isCrystal(ItemStack stack) {
        return stack.is(CRYSTALS);
    }

    /** Empty when no trim material carries the crystal's id. */
    public static Optional<Holder.Reference<TrimMaterial>> find(HolderLookup.Provider registries, ItemStack crystal) {
        // Example: an item with id a:b looks up trim material a:b. Tag membership is not checked
        // here, so any item can be passed.
        ResourceKey<TrimMaterial> key = ResourceKey.create(Registries.TRIM_MATERIAL, BuiltInRegistries.ITEM.getKey(crystal.getItem()));
        // lookupOrThrow throws when the trim material registry is absent from registries; a
        // missing key only gives an empty result.
        return registries.lookupOrThrow(Registries.TRIM_MATERIAL).get(key);
    }
}
