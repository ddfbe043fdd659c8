// Stand-in for Minecraft's CauldronInteraction: what using an item on a cauldron does, per cauldron content.
package net.minecraft.core.cauldron;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface CauldronInteraction {
    InteractionMap WATER = newInteractionMap("water");
    // Washes the dye off a dyed item (the water level is left as it is here).
    CauldronInteraction DYED_ITEM = (state, level, pos, player, hand, stack) -> {
        // Any item with a dye color is washed here; Minecraft's also requires the dyeable item tag
        // and awards a statistic.
        if (!stack.has(DataComponents.DYED_COLOR)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        if (!level.isClientSide()) stack.remove(DataComponents.DYED_COLOR);
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    };

    ItemInteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

    static InteractionMap newInteractionMap(String name) {
        return new InteractionMap(name, new HashMap<>());
    }

    record InteractionMap(String name, Map<Item, CauldronInteraction> map) {
    }
}
