/*
 * Client-side item extension that gives the robe armour one fixed default dye colour.
 */
package com.cytevia.thaumaturge.client.extensions;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

/** Supplies the robe armour's default dye colour. */
final class RobeArmorClientExtension implements IClientItemExtensions {

        /**
         * The leading FF byte is full alpha in the packed ARGB colour, and every stack gets this
         * same value whatever its contents.
         */
        static final int DEFAULT_DYE_COLOR = 0xFF6A3880;

        @Override
        public int getDefaultDyeColor(ItemStack stack) {
                return DEFAULT_DYE_COLOR;
        }
}
