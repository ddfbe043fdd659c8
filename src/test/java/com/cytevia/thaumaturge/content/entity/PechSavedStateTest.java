/*
 * Checks that PechSavedState.save and load round-trip a pech's loot, domesticated flag, rage ticks
 * and variant through a CompoundTag. It also checks that load falls back to a second set of keys
 * when the current ones are absent. The describe helper flattens a loaded State into one string,
 * so each case is a single assertEquals.
 */
package com.cytevia.thaumaturge.content.entity;

import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class PechSavedStateTest {
    /**
     * One registry provider is shared by every test and passed to both save and load, since item
     * stacks need registries to be written and read.
     */
    static final HolderLookup.Provider REGISTRIES = new ServerLevel().registryAccess();

    static String describe(PechSavedState.State state) {
        // Loot prints as count x item for every slot, so an empty slot shows as 0x air and the
        // slot order is part of the comparison.
        return state.domesticated() + " " + state.rageTicks() + " " + state.variant() + " "
                + state.loot().stream().map(s -> s.getCount() + "x" + s.getItem()).toList();
    }

    @Test
    void saveAndLoadKeepEverySlot() {
        CompoundTag tag = new CompoundTag();
        PechSavedState.save(tag, REGISTRIES, List.of(new ItemStack(Items.STONE, 3), ItemStack.EMPTY), true, 40, 2);
        assertEquals("true 40 2 [3x" + Items.STONE + ", 0x" + Items.AIR + "]", describe(PechSavedState.load(tag, REGISTRIES)));
    }

    @Test
    void legacyKeysLoadOnlyWhenCurrentOnesAreAbsent() {
        CompoundTag current = new CompoundTag();
        PechSavedState.save(current, REGISTRIES, List.of(new ItemStack(Items.DIRT)), false, 7, 1);
        CompoundTag legacy = new CompoundTag();
        legacy.putBoolean("Tamed", true);
        legacy.putShort("Anger", (short) -5);
        legacy.putByte("PechType", (byte) 3);
        legacy.put("Loot", current.get("loot"));
        // Only the alternative keys exist here: Tamed true and PechType 3 come through, the Anger
        // of -5 loads as rage 0, and Loot reuses the list saved under loot.
        assertEquals("true 0 3 [1x" + Items.DIRT + "]", describe(PechSavedState.load(legacy, REGISTRIES)));
        current.getAllKeys().forEach(key -> legacy.put(key, current.get(key)));
        // Once the current keys are copied in, they win over every alternative key, so false 7 1
        // replaces true 0 3.
        assertEquals("false 7 1 [1x" + Items.DIRT + "]", describe(PechSavedState.load(legacy, REGISTRIES)));
        // An empty tag gives the defaults and no loot.
        assertEquals("false 0 0 []", describe(PechSavedState.load(new CompoundTag(), REGISTRIES)));
    }
}
