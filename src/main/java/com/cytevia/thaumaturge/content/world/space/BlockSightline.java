/*
 * Tests whether the straight segment between two points is free of colliding blocks. Both ends are
 * converted to world coordinates and checked against a distance limit, then the segment is walked
 * block by block in the local coordinates of each space frame its bounding box touches. The first
 * blocking cell in any frame makes the whole sightline fail.
 */
package com.cytevia.thaumaturge.content.world.space;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockSightline {

    private BlockSightline() {
    }

    public static boolean isClear(Level level, Vec3 from, Vec3 to, BlockPos ignoreFrom,
                                  BlockPos ignoreTo, double maxDistance, CollisionContext context) {
        Vec3 worldFrom = LevelSpaces.toWorld(level, from);
        Vec3 worldTo = LevelSpaces.toWorld(level, to);
        // Squares are compared to avoid a square root; a maxDistance of 16 allows a squared
        // distance of up to 256.
        if (worldFrom.distanceToSqr(worldTo) > maxDistance * maxDistance) return false;

        for (SpaceFrame frame : LevelSpaces.framesTouching(level, new AABB(worldFrom, worldTo))) {
            Vec3 start = frame.toLocal(worldFrom);
            Vec3 end = frame.toLocal(worldTo);
            boolean detached = !frame.isWorld();

            // traverseBlocks stops at the first non-null visitor result and otherwise returns the
            // fallback, so TRUE means that some cell blocked the segment.
            Boolean blocked = BlockGetter.traverseBlocks(start, end, level,
                    (getter, cell) -> blocks(getter, cell, start, end, ignoreFrom, ignoreTo, detached, context)
                            ? Boolean.TRUE : null,
                    getter -> Boolean.FALSE);

            if (blocked) return false;
        }

        return true;
    }

    private static boolean blocks(Level level, BlockPos cell, Vec3 start, Vec3 end, BlockPos ignoreFrom,
                                  BlockPos ignoreTo, boolean detached, CollisionContext context) {
        // The end cells are skipped so that the source and target blocks do not block their own
        // line.
        if (cell.equals(ignoreFrom) || cell.equals(ignoreTo)) return false;
        // In detached frames, unloaded cells count as clear rather than being read.
        if (detached && !level.isLoaded(cell)) return false;

        VoxelShape shape = level.getBlockState(cell).getCollisionShape(level, cell, context);
        // The segment must hit the actual collision shape; merely passing through the cell is not
        // enough.
        return !shape.isEmpty() && shape.clip(start, end, cell) != null;
    }
}
