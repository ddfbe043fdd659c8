// Stand-in for Minecraft's BlockPlaceContext: where a block goes when placed against a clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class BlockPlaceContext {
    private final Level level;
    private final BlockHitResult hitResult;

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level;
        this.hitResult = hitResult;
    }

    public Level getLevel() { return level; }

    public Direction getClickedFace() { return hitResult.getDirection(); }

    public BlockPos getClickedPos() {
        BlockPos clicked = hitResult.getBlockPos();
        // Uses the context-free replace check. Minecraft asks with this context, so the held item
        // can change the answer.
        return level.getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(getClickedFace());
    }
}
