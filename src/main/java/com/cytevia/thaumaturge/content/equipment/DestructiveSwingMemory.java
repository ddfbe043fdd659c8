package com.cytevia.thaumaturge.content.equipment;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Remembers the last struck block face; it is handed out once, and only for the same
 * dimension and position.
 */
public final class DestructiveSwingMemory {
    private @Nullable Swing last;

    public void remember(ResourceKey<Level> dimension, BlockPos pos, Direction face) {
        // Stores an immutable copy so a reused mutable position cannot change the remembered
        // swing.
        last = new Swing(dimension, pos.immutable(), face);
    }

    public void forget() {
        last = null;
    }

    public @Nullable Direction takeFace(ResourceKey<Level> dimension, BlockPos pos) {
        // Clears first, so even a mismatched lookup discards the memory. A face is returned at
        // most once.
        Swing swing = last;
        last = null;
        return swing != null && swing.dimension().equals(dimension) && swing.pos().equals(pos)
                ? swing.face()
                : null;
    }

    private record Swing(ResourceKey<Level> dimension, BlockPos pos, Direction face) {
    }
}
