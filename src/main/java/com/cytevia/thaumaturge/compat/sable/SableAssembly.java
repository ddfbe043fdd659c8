/*
 * Turns one Sable assembly into a single BlocksMovedEvent. Each given position is paired with its
 * transformed destination, and the map is posted on the NeoForge event bus along with the source
 * level, the target level and the rotation.
 */
package com.cytevia.thaumaturge.compat.sable;

import com.cytevia.thaumaturge.content.world.space.BlocksMovedEvent;

import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;

/** Raises {@link BlocksMovedEvent} when Sable moves blocks. */
public final class SableAssembly {

    private SableAssembly() {}

    public static void blocksMoved(
            final ServerLevel source, final SubLevelAssemblyHelper.AssemblyTransform transform, final Iterable<BlockPos> blocks) {
        final var moves = new HashMap<BlockPos, BlockPos>();
        // Keys and values are made immutable so reused mutable positions can't change the map
        // later. A repeated position overwrites its earlier entry, and an empty input posts
        // nothing.
        blocks.forEach(pos -> moves.put(pos.immutable(), transform.apply(pos).immutable()));
        if (!moves.isEmpty()) {
            NeoForge.EVENT_BUS.post(
                    new BlocksMovedEvent(source, transform.getLevel(), moves, transform.getRotation()));
        }
    }
}
