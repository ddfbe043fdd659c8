/*
 * A wand item with no behaviour beyond the plain Item.
 */
package com.cytevia.thaumaturge.content.wands;

import net.minecraft.world.item.Item;

public final class ItemWand extends Item {
    public ItemWand(Item.Properties properties) {
        super(properties);
    }
}
