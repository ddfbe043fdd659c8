/*
 * Tests StackFilter, an allow or block list with an optional limit for each entry, checked against
 * an item handler and against plain lists, and the ItemMatch flags that decide whether two stacks
 * count as equal. ItemMatch.test compares its first argument as the reference against the second,
 * and each with- or ignoring- call returns an adjusted copy of the matcher.
 */
package com.cytevia.thaumaturge.api.items;

import static com.cytevia.thaumaturge.api.items.ItemMatch.EXACT;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class StackFilterTest {
    static final ItemStack DIRT = new ItemStack(Items.DIRT), STONE = new ItemStack(Items.STONE), GEM = new ItemStack(Items.EMERALD);

    @Test
    void filterOverItemHandler() {
        StandInLoader.load();
        ItemStackHandler handler = new ItemStackHandler(2);
        handler.setStackInSlot(0, DIRT.copy());
        handler.setStackInSlot(1, new ItemStack(Items.STONE, 100));
        // Limits line up with the stacks by index, empty entry included, so DIRT gets limit 8.
        StackFilter allow = new StackFilter(List.of(ItemStack.EMPTY, DIRT, STONE), List.of(0, 8), false, EXACT);
        assertSame(Items.DIRT, allow.firstAccepted(handler, false).getItem());
        // With the flag set, the result comes from the stone slot with its count cut to 64, while
        // the slot still holds 100, so the handler is not drained.
        assertEquals(List.of(64, 100), List.of(allow.firstAccepted(handler, true).getCount(), handler.getStackInSlot(1).getCount()));
        // GEM is not listed, so DIRT is the first accepted stack and comes with its limit of 8.
        assertEquals(new InvHelper.FilterMatch(DIRT, 8), allow.firstAcceptedWithLimit(List.of(GEM, DIRT)));
        StackFilter block = StackFilter.of(List.of(STONE), true, EXACT);
        // Under a block list, anything not listed passes, so dirt in slot 0 comes first.
        assertSame(Items.DIRT, block.firstAccepted(handler, false).getItem());
        // The block list skips STONE and accepts GEM, whose limit from of() is 0.
        assertEquals(new InvHelper.FilterMatch(GEM, 0), block.firstAcceptedWithLimit(List.of(STONE, GEM)));
    }

    @Test
    void matchFlags() {
        ItemStack tool = new ItemStack(new Item(new Item.Properties().durability(100))), worn = tool.copy(), dyed = tool.copy();
        worn.setDamageValue(5);
        dyed.set(DataComponents.DYED_COLOR, new DyedItemColor(0xFF0000, true));
        // The exact matcher rejects a damage difference, a component difference, and an empty
        // stack against a real one.
        assertFalse(EXACT.test(tool, worn) || EXACT.test(tool, dyed) || EXACT.test(ItemStack.EMPTY, DIRT));
        assertTrue(EXACT.test(ItemStack.EMPTY, ItemStack.EMPTY) && EXACT.ignoringDamage(true).test(tool, worn));
        // Ignoring damage still compares the dye, and ignoring components still compares damage.
        assertFalse(EXACT.ignoringDamage(true).test(worn, dyed) || EXACT.ignoringComponents(true).test(tool, worn));
        ItemMatch subset = EXACT.withComponentSubset(true);
        // In subset mode the first stack's components must all appear on the second, so the plain
        // tool matches the dyed one but not the reverse.
        assertTrue(subset.test(tool, dyed) && EXACT.ignoringComponents(true).test(dyed, tool));
        assertFalse(subset.test(dyed, tool) || subset.test(worn, dyed));
        // With byMod set, two different vanilla items match.
        assertTrue(EXACT.byMod(true).test(STONE, GEM) && !EXACT.test(STONE, GEM));
        // ITEM_OR_TAG matches the same item regardless of damage or dye, but not two different
        // items.
        assertTrue(ItemMatch.ITEM_OR_TAG.test(dyed, worn) && !ItemMatch.ITEM_OR_TAG.test(GEM, STONE));
    }
}
