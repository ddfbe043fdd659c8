/*
 * Saves and loads the pech's loot as a codec-encoded item list in the entity's tag.
 */
package com.cytevia.thaumaturge.content.entity;

import com.cytevia.thaumaturge.serialization.TTNbt;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** The pech's loot list in its saved tag. The legacy key is read only when the current one is absent. */
final class PechHoard {
    private static final String LOOT_KEY = "loot";
    /**
     * Only ever read: save always writes LOOT_KEY, so a legacy list moves to the current key on
     * the next save.
     */
    private static final String LEGACY_LOOT_KEY = "Loot";
    // Empty stacks are kept, so slots keep their places across a save.
    private static final Codec<List<ItemStack>> CODEC = ItemStack.OPTIONAL_CODEC.listOf();

    private PechHoard() {
    }

    static void save(CompoundTag output, List<ItemStack> loot, HolderLookup.Provider registries) {
        TTNbt.store(output, LOOT_KEY, CODEC, registries, loot);
    }

    /** An absent or unreadable list loads as an empty hoard. */
    static NonNullList<ItemStack> load(CompoundTag input, HolderLookup.Provider registries) {
        NonNullList<ItemStack> loot = NonNullList.create();
        // Items go into a fresh growable list whose size matches the saved one, empty slots
        // included.
        TTNbt.read(input, input.contains(LOOT_KEY) ? LOOT_KEY : LEGACY_LOOT_KEY, CODEC, registries).ifPresent(loot::addAll);
        return loot;
    }
}
