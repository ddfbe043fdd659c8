package com.cytevia.thaumaturge.api.items;

import java.util.Objects;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.TypedDataComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/**
 * Decides whether two stacks hold the same item for the purpose of matching.
 * By default the item, damage and data components must all match; the flags
 * loosen that.
 *
 * @param anyDamage     whether damage values may differ
 * @param anyComponents whether any two stacks of one item match regardless of
 *                      their components
 * @param sharedTag     whether stacks match whenever the candidate is in any
 *                      tag of the reference's item
 * @param sameMod       whether stacks match whenever they belong to the same
 *                      mod, so any two of its items are interchangeable
 */
public record ItemMatch(boolean anyDamage, boolean anyComponents, boolean componentSubset, boolean sharedTag, boolean sameMod) {

    /**
     * Items match when they are the same item and the same everything else.
     */
    public static final ItemMatch EXACT = new ItemMatch(false, false, false, false, false);

    /**
     * Items also match by tag.
     */
    public static final ItemMatch ITEM_OR_TAG = EXACT.byTag(true);

    public ItemMatch ignoringDamage(boolean anyDamage) {
        return new ItemMatch(anyDamage, anyComponents, componentSubset, sharedTag, sameMod);
    }

    public ItemMatch ignoringComponents(boolean anyComponents) {
        return new ItemMatch(anyDamage, anyComponents, componentSubset, sharedTag, sameMod);
    }

    /**
     * Items also match while the candidate holds every component of the
     * reference, so a candidate carrying extra data still matches.
     * Ignored when components are ignored outright.
     */
    public ItemMatch withComponentSubset(boolean componentSubset) {
        return new ItemMatch(anyDamage, anyComponents, componentSubset, sharedTag, sameMod);
    }

    public ItemMatch byTag(boolean sharedTag) {
        return new ItemMatch(anyDamage, anyComponents, componentSubset, sharedTag, sameMod);
    }

    public ItemMatch byMod(boolean sameMod) {
        return new ItemMatch(anyDamage, anyComponents, componentSubset, sharedTag, sameMod);
    }

    public boolean test(ItemStack reference, ItemStack candidate) {
        // Two empty stacks match each other; an empty stack never matches a non-empty one.
        if (reference.isEmpty() || candidate.isEmpty()) {
            return reference.isEmpty() && candidate.isEmpty();
        }

        // Checked before item identity, so a same-namespace pair matches whatever its damage and
        // components.
        if (sameMod && namespace(reference).equals(namespace(candidate))) {
            return true;
        }
        // Also short-circuits: the same item, or a candidate in any tag of the reference's item,
        // matches with no damage or component check.
        if (sharedTag && (reference.getItem() == candidate.getItem()
                || reference.getItem().builtInRegistryHolder().tags()
                        .anyMatch(candidate::is))) {
            return true;
        }

        if (reference.getItem() != candidate.getItem()) {
            return false;
        }
        if (!anyDamage && reference.getDamageValue() != candidate.getDamageValue()) {
            return false;
        }

        // Takes precedence over componentSubset, as the withComponentSubset doc states.
        if (anyComponents) {
            return true;
        }
        // One-way check: the candidate may hold extra components. Damage is compared here unless
        // anyDamage is set.
        if (componentSubset) {
            return contained(reference.getComponents(), candidate.getComponents());
        }
        // With damage not ignored, the stacks must have equal components.
        if (!anyDamage) {
            return ItemStack.isSameItemSameComponents(reference, candidate);
        }

        // Checked both ways, so the components must be equal apart from damage.
        return contained(reference.getComponents(), candidate.getComponents())
                && contained(candidate.getComponents(), reference.getComponents());
    }

    /**
     * Whether every component of {@code wanted} is held with the same value in
     * {@code held}; damage is skipped when damage is ignored.
     */
    private boolean contained(DataComponentMap wanted, DataComponentMap held) {
        for (TypedDataComponent<?> wantedComponent : wanted) {
            // Damage is also compared through getDamageValue in test, so it is only skipped here
            // when anyDamage allows it to differ.
            if (anyDamage && wantedComponent.type() == DataComponents.DAMAGE) {
                continue;
            }
            if (!Objects.equals(wantedComponent.value(),
                    held.get(wantedComponent.type()))) {
                return false;
            }
        }
        return true;
    }

    private static String namespace(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getNamespace();
    }
}
