package com.cytevia.thaumaturge.api.items;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import org.jspecify.annotations.Nullable;

/**
 * A tool that works on an area larger than the block struck and can report
 * that area so it can be previewed.
 */
public interface AreaPreviewer {

    /**
     * The hit the area is anchored to, or {@code null} when there is none.
     */
    @Nullable
    HitResult traceAnchor(ItemStack stack, Level level, LivingEntity user);

    /**
     * Whether the vanilla block outline should be hidden for this stack.
     */
    boolean hidesBlockOutline(ItemStack stack);

    /**
     * The positions the tool would affect from {@code anchor}, struck on {@code sideHit}.
     */
    List<BlockPos> previewArea(ItemStack stack, Level level, BlockPos anchor, Direction sideHit, Player player);

    /**
     * Whether the arrows for this axis should be drawn on the given face.
     */
    boolean showsAxisArrows(ItemStack stack, Level level, Player player, Direction face, Direction.Axis axis);
}
