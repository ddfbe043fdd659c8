package com.cytevia.thaumaturge.api.items;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

import org.jspecify.annotations.Nullable;

/**
 * An ordered list of items deciding what is accepted. The first entry an item
 * matches decides it: an allowlist accepts only matched items, a blacklist
 * only unmatched ones.
 *
 * @param limits per-entry limits parallel to {@code entries}; entries without
 *               one read as {@code 0}
 * @param match  how entries judge candidates
 */
public record StackFilter(List<ItemStack> entries, List<Integer> limits, boolean blacklist, ItemMatch match) {

    private static final int NO_ENTRY = -1;

    /**
     * With no limits given, every entry's limit reads 0.
     */
    public static StackFilter of(List<ItemStack> entries, boolean blacklist, ItemMatch match) {
        return new StackFilter(entries, List.of(), blacklist, match);
    }

    public boolean accepts(ItemStack candidate) {
        if (candidate.isEmpty()) {
            return false;
        }

        // A blacklist accepts only candidates no entry matches; an allowlist accepts only those
        // some entry matches.
        return (matchingEntry(candidate) == NO_ENTRY) == blacklist;
    }

    public ItemStack firstAccepted(List<ItemStack> candidates) {
        for (ItemStack candidate : candidates) {
            if (accepts(candidate)) {
                return candidate;
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * The first accepted candidate together with the limit of the entry it
     * matched, or a limit of 0 when there is none.
     */
    public InvHelper.FilterMatch firstAcceptedWithLimit(List<ItemStack> candidates) {
        for (ItemStack candidate : candidates) {
            if (candidate.isEmpty()) {
                continue;
            }

            int entry = matchingEntry(candidate);
            if ((entry == NO_ENTRY) == blacklist) {
                // The limit applies only to allowlist matches. A blacklist match, or an entry
                // index at or past the end of limits, reads 0.
                return new InvHelper.FilterMatch(candidate, !blacklist && entry < limits.size() ? limits.get(entry) : 0);
            }
        }

        return new InvHelper.FilterMatch(ItemStack.EMPTY, 0);
    }

    /**
     * The first stack in {@code handler} the filter accepts, capped to its max
     * stack size.
     */
    public ItemStack firstAccepted(@Nullable IItemHandler handler, boolean leaveOne) {
        if (handler == null) {
            return ItemStack.EMPTY;
        }

        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack content = handler.getStackInSlot(slot);
            if (content.isEmpty() || !accepts(content)) {
                continue;
            }
            // with leaveOne, skip items the handler holds fewer than two of
            if (leaveOne && InvHelper.count(handler, content, match) < 2) {
                continue;
            }

            // The slot may hold more than one stack's worth, so the result is cut to the item's
            // max stack size.
            return InvHelper.capped(content, content.getMaxStackSize());
        }

        return ItemStack.EMPTY;
    }

    private int matchingEntry(ItemStack candidate) {
        for (int index = 0; index < entries.size(); index++) {
            ItemStack entry = entries.get(index);
            // Empty entries never match, so they act as unused slots in the list.
            if (!entry.isEmpty() && match.test(entry, candidate)) {
                return index;
            }
        }

        return NO_ENTRY;
    }
}
