/*
 * Checks that the robe armour's default dye colour is the fixed ARGB value 0xFF6A3880, returned
 * even for an empty stack.
 */
package com.cytevia.thaumaturge.client.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RobeArmorClientExtensionTest {
    @Test
    void robeDyeColour() {
        assertEquals(0xFF6A3880, new RobeArmorClientExtension().getDefaultDyeColor(ItemStack.EMPTY));
    }
}
