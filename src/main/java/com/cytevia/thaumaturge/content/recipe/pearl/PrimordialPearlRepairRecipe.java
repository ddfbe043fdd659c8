/*
 * Shapeless crafting recipe that merges two damaged primordial pearls into one whose durability is
 * their combined remaining durability, with 8 treated as a pearl's full durability. Both matches
 * and assemble rely on remainingDurability, which returns -1 for any invalid grid. The recipe is a
 * stateless singleton whose codecs encode no data, and its remaining items are all empty, so both
 * input pearls are consumed.
 */
package com.cytevia.thaumaturge.content.recipe.pearl;

import com.cytevia.thaumaturge.content.recipe.SimpleRecipeSerializer;
import com.cytevia.thaumaturge.registry.TTItems;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public final class PrimordialPearlRepairRecipe extends CustomRecipe {
    public static final PrimordialPearlRepairRecipe INSTANCE = new PrimordialPearlRepairRecipe();

    /**
     * Unit codecs read and write nothing and always yield INSTANCE.
     */
    public static final MapCodec<PrimordialPearlRepairRecipe> MAP_CODEC =
        MapCodec.unit(INSTANCE);

    public static final StreamCodec<RegistryFriendlyByteBuf, PrimordialPearlRepairRecipe> STREAM_CODEC =
        StreamCodec.unit(INSTANCE);

    public static final RecipeSerializer<PrimordialPearlRepairRecipe> SERIALIZER =
        new SimpleRecipeSerializer<>(MAP_CODEC, STREAM_CODEC);

    private PrimordialPearlRepairRecipe() {
        super(CraftingBookCategory.MISC);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return remainingDurability(input) >= 0;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        int remainingDurability = remainingDurability(input);
        if (remainingDurability < 0) return ItemStack.EMPTY;

        ItemStack result = new ItemStack(TTItems.PRIMORDIAL_PEARL.get());
        // Damages of 5 and 6 leave 3+2=5, giving damage 3; damages of 2 and 3 leave 11, which
        // clamps to damage 0, so surplus durability is lost.
        result.setDamageValue(Math.max(0, 8 - remainingDurability));
        return result;
    }

    private static int remainingDurability(CraftingInput input) {
        int pearls = 0;
        int durability = 0;

        for (ItemStack stack : input.items()) {
            if (stack.isEmpty()) continue;
            // The pre-increment counts this pearl before the check, so a third pearl fails at
            // once; a foreign item, a stack of more than one, or a pearl at damage 8 also fails.
            if (!isUsablePearl(stack) || ++pearls > 2) return -1;
            durability += 8 - stack.getDamageValue();
        }

        // A single pearl, or an empty grid, returns -1.
        return pearls == 2 ? durability : -1;
    }

    private static boolean isUsablePearl(ItemStack stack) {
        return stack.is(TTItems.PRIMORDIAL_PEARL)
            && stack.getCount() == 1
            && stack.getDamageValue() < 8;
    }

    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 2;
    }

    public RecipeSerializer<? extends CustomRecipe> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput input) {
        return NonNullList.withSize(input.size(), ItemStack.EMPTY);
    }
}
