/*
 * Record bundling what a block action receives: the level, the caster stack, the player, the
 * clicked position and face, and the block state that actions are matched against.
 */
package com.cytevia.thaumaturge.api.casters;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record CasterBlockUse(
        Level level,
        ItemStack caster,
        Player player,
        BlockPos pos,
        Direction face,
        BlockState state
) {}
