/*
 * A workbench block entity that owns a one-slot item handler, which callers reach through
 * getInventory; the wand sits in that slot.
 */
package com.cytevia.thaumaturge.content.workbench;

import com.cytevia.thaumaturge.registry.TTBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

public final class BlockEntityArcaneWorkbench extends BlockEntity {
    private final Inventory inventory = new Inventory();

    public BlockEntityArcaneWorkbench(BlockPos pos, BlockState state) {
        // Reads the registered type with get, so block entity types must be registered before any
        // workbench is built.
        super(TTBlockEntities.ARCANE_WORKBENCH.get(), pos, state);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** The workbench's slots; so far only the wand's. */
    public static final class Inventory extends ItemStackHandler {
        public static final int WAND_SLOT = 0;

        private Inventory() {
            // One slot only, so WAND_SLOT 0 is the only valid index.
            super(1);
        }

        public ItemStack wandStack() {
            return getStackInSlot(WAND_SLOT);
        }
    }
}
