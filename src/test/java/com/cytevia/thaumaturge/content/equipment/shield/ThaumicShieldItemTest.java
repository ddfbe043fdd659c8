/*
 * Checks that ThaumicShieldItem accepts repair items by the tag given to its constructor and
 * reports the enchantment value it was built with. The tag is bound on the global item registry
 * only for the repair checks, and finally resets the binding so other tests see none.
 */
package com.cytevia.thaumaturge.content.equipment.shield;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.TTIds;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class ThaumicShieldItemTest {
    @Test
    void repairsWithTaggedItemsAndKeepsItsEnchantmentValue() {
        TagKey<Item> repair = TagKey.create(Registries.ITEM, TTIds.rl("test_shield_repair"));
        var shield = new ThaumicShieldItem(new Item.Properties().durability(336), repair, 15);
        BuiltInRegistries.ITEM.bindTags(Map.of(repair, List.of(Items.STONE.builtInRegistryHolder())));
        try {
            // Only the repair stack decides: stone passes even with an empty shield stack, and
            // dirt fails even with a real shield.
            assertTrue(shield.isValidRepairItem(ItemStack.EMPTY, new ItemStack(Items.STONE)));
            assertFalse(shield.isValidRepairItem(new ItemStack(shield), new ItemStack(Items.DIRT)));
        } finally {
            BuiltInRegistries.ITEM.bindTags(Map.of());
        }
        assertEquals(15, shield.getEnchantmentValue());
    }
}
