/*
 * Contract for a caster item, always read through its ItemStack: socketing and reading a focus, an
 * optional remembered block state, and drawing vis scaled by a cost factor. The actualCast flag is
 * passed to both the cost and the draw.
 */
package com.cytevia.thaumaturge.api.casters;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public interface FocusCaster {

    ItemStack socketedFocus(ItemStack stack);

    void socketFocus(ItemStack stack, ItemStack focus);

    @Nullable BlockState rememberedBlock(ItemStack stack);

    float visCostFactor(ItemStack stack, @Nullable Player player, boolean actualCast);

    boolean drawVis(ItemStack stack, Player player, float amount, boolean filterPool, boolean actualCast);
}
