/*
 * Declares one hook through which a block takes a held label at a given position and clicked face,
 * answering with a boolean.
 */
package com.cytevia.thaumaturge.api.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface LabelTarget {

    boolean attachLabel(Level level, BlockPos pos, Direction face, Player player, ItemStack heldLabel);
}
