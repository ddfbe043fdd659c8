/*
 * Identifies a seal by block and face, so two seals on different faces of one block are distinct
 * keys.
 */
package com.cytevia.thaumaturge.api.golems.seals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * A seal's place: the block it is on and the face it covers.
 */
public record SealPos(BlockPos pos, Direction face) {

    public SealPos {
        // Kept immutable, as this is a map key: a caller's mutable pos moving later must not move the seal.
        pos = pos.immutable();
    }
}
