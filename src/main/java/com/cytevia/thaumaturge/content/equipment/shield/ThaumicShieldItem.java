/*
 * Shield item whose repair tag and enchantability are supplied per instance, so several shields
 * can share this class with different materials and values.
 */
package com.cytevia.thaumaturge.content.equipment.shield;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;

public class ThaumicShieldItem extends ShieldItem {
    private final TagKey<Item> repairItems;
    private final int enchantmentValue;

    public ThaumicShieldItem(Item.Properties properties, TagKey<Item> repairItems, int enchantmentValue) {
        super(properties);
        this.repairItems = repairItems;
        this.enchantmentValue = enchantmentValue;
    }

    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        // The damaged stack is ignored; any stack in the tag counts as valid repair material.
        return repair.is(repairItems);
    }

    public int getEnchantmentValue() {
        return enchantmentValue;
    }
}
