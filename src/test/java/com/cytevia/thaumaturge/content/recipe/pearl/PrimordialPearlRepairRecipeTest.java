/*
 * Checks PrimordialPearlRepairRecipe, obtained by parsing an empty tag with the registered
 * serializer's codec. A match needs exactly two single pearls that still have uses, and nothing
 * else in the grid. assemble then adds their remaining uses into one pearl, capped at a whole
 * pearl, and leaves nothing behind. Every other grid must fail to match and assemble to an empty
 * stack.
 */
package com.cytevia.thaumaturge.content.recipe.pearl;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.registry.TTItems;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.CraftingInput;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class PrimordialPearlRepairRecipeTest {
    /**
     * Damage counts used uses, so the helper sets it directly on a fresh stack of the given size.
     */
    static ItemStack pearl(int damage, int count) {
        ItemStack stack = new ItemStack(TTItems.PRIMORDIAL_PEARL.get(), count);
        stack.setDamageValue(damage);
        return stack;
    }

    static PrimordialPearlRepairRecipe recipe() {
        StandInLoader.load();
        // An empty CompoundTag is enough for the codec to build the recipe; getOrThrow fails the
        // test if the codec rejects it.
        return (PrimordialPearlRepairRecipe) BuiltInRegistries.RECIPE_SERIALIZER.get(TTIds.rl("primordial_pearl_repair"))
                .codec().codec().parse(NbtOps.INSTANCE, new CompoundTag()).getOrThrow();
    }

    @Test
    void twoUsablePearlsCombineTheirRemainingUses() {
        var recipe = recipe();
        ServerLevel level = new ServerLevel();
        // 3 + 2 uses left gives damage 8 - 5 = 3; 8 + 7 left is capped at a whole pearl.
        CraftingInput input = CraftingInput.of(3, 1, List.of(pearl(5, 1), ItemStack.EMPTY, pearl(6, 1)));
        assertTrue(recipe.matches(input, level));
        ItemStack result = recipe.assemble(input, level.registryAccess());
        assertTrue(result.is(TTItems.PRIMORDIAL_PEARL.get()));
        assertEquals(3, result.getDamageValue());
        assertEquals(0, recipe.assemble(CraftingInput.of(2, 1, List.of(pearl(0, 1), pearl(1, 1))), level.registryAccess())
                .getDamageValue());
        // Neither consumed pearl leaves a remaining item in the grid.
        assertTrue(recipe.getRemainingItems(input).stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void anythingButTwoUsablePearlsFails() {
        var recipe = recipe();
        ServerLevel level = new ServerLevel();
        // Rejected in order: a lone pearl, three pearls, a stack of two pearls beside one more, a
        // pearl at damage 8 with no uses left, and two pearls plus stone.
        for (List<ItemStack> items : List.of(List.of(pearl(0, 1), ItemStack.EMPTY, ItemStack.EMPTY),
                List.of(pearl(0, 1), pearl(0, 1), pearl(0, 1)), List.of(pearl(0, 2), pearl(0, 1), ItemStack.EMPTY),
                List.of(pearl(8, 1), pearl(0, 1), ItemStack.EMPTY), List.of(pearl(0, 1), pearl(0, 1), new ItemStack(Items.STONE)))) {
            CraftingInput input = CraftingInput.of(3, 1, items);
            assertFalse(recipe.matches(input, level));
            assertTrue(recipe.assemble(input, level.registryAccess()).isEmpty());
        }
    }
}
