/*
 * Item-handler helpers for filter logic. They count matching items, take capped copies of stacks
 * and carry the result of a filter match, which is the stack and its entry limit.
 */
package com.cytevia.thaumaturge.api.items;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Small item-handler helpers for filters.
 */
public final class InvHelper {

    private InvHelper() {}

    /**
     * The total count over every slot whose stack matches {@code stack} under {@code match}.
     */
    public static int count(IItemHandler handler, ItemStack stack, ItemMatch match) {
        int total = 0;
        // Every slot is checked, empty ones included; an empty stack adds 0 to the total even if
        // match accepts it.
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack content = handler.getStackInSlot(slot);
            if (match.test(stack, content)) {
                total += content.getCount();
            }
        }
        return total;
    }

    /**
     * A copy holding at most {@code max}; callers pass live slot stacks, which must stay untouched.
     */
    public static ItemStack capped(ItemStack stack, int max) {
        ItemStack copy = stack.copy();
        // Example: a stack of 64 with max 16 gives a copy of 16, while a stack of 5 stays at 5.
        copy.setCount(Math.min(copy.getCount(), max));
        return copy;
    }

    /**
     * The accepted stack and the limit of the entry that accepted it, 0 for none.
     */
    public record FilterMatch(ItemStack stack, int limit) {}
}
