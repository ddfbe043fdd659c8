/*
 * Static entry point for converting block and vector positions between world coordinates and the
 * local coordinates of space frames, with every lookup delegated to one installed
 * LevelSpaceProvider. Until install is called, the provider is WorldOnlySpaces, where every frame
 * is the identity world frame, and several helpers skip the conversion in that case. install
 * succeeds only while the default is still in place. Distance, cube and sightline helpers map both
 * positions into world space first, while entity queries widen a local box into world space and
 * then filter hits back in the anchor's frame.
 */
package com.cytevia.thaumaturge.content.world.space;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class LevelSpaces {

    private static final int AABB_CORNERS = 8;

    /**
     * volatile so that a provider installed on one thread is visible to lookups on other threads.
     */
    private static volatile LevelSpaceProvider provider = WorldOnlySpaces.INSTANCE;

    private LevelSpaces() {
    }

    public static void install(LevelSpaceProvider spaces) {
        // Detects the default by identity, so a second installation throws an exception.
        if (provider != WorldOnlySpaces.INSTANCE) {
            throw new IllegalStateException("Level spaces already installed");
        }
        provider = spaces;
    }

    public static boolean isWorldOnly() {
        return provider == WorldOnlySpaces.INSTANCE;
    }

    public static SpaceFrame frameOf(Level level, Vec3 pos) {
        return provider.frameOf(level, pos);
    }

    public static SpaceFrame frameOf(Level level, BlockPos pos) {
        return provider.frameOf(level, pos);
    }

    public static SpaceFrame trackedFrame(Entity entity) {
        return provider.trackedFrame(entity);
    }

    public static List<SpaceFrame> framesTouching(Level level, AABB worldBox) {
        return provider.framesTouching(level, worldBox);
    }

    /**
     * For each other frame within reach of the origin's world-space center, returns the block in
     * that frame's local coordinates that contains the same world point.
     */
    public static List<BlockPos> foreignCentersNear(Level level, BlockPos origin, double reach) {
        if (isWorldOnly()) return List.of();

        SpaceFrame own = frameOf(level, origin);
        Vec3 world = own.toWorld(Vec3.atCenterOf(origin));

        var frames = framesTouching(level, new AABB(world, world).inflate(reach));
        var centers = new ArrayList<BlockPos>(frames.size());
        for (SpaceFrame frame : frames) {
            // The origin's own frame is skipped by equals, so only foreign frames contribute.
            if (!frame.equals(own)) {
                centers.add(BlockPos.containing(frame.toLocal(world)));
            }
        }

        return centers;
    }

    /**
     * Per-axis check, so the test shape is a cube, not a sphere: block centers 2, 2, 2 apart pass
     * with a range of 2, while centers 3, 0, 0 apart fail.
     */
    public static boolean withinCube(Level level, BlockPos a, BlockPos b, double range) {
        Vec3 delta = worldCenter(level, a).subtract(worldCenter(level, b));
        return Math.abs(delta.x) <= range && Math.abs(delta.y) <= range && Math.abs(delta.z) <= range;
    }

    public static boolean isPlotChunk(Level level, ChunkPos pos) {
        return provider.isPlotChunk(level, pos);
    }

    public static boolean isDetached(Level level, BlockPos pos) {
        return !frameOf(level, pos).isWorld();
    }

    /**
     * Uses the frame the entity is tracked in and returns the block containing its position in
     * that frame's local coordinates.
     */
    public static BlockPos localBlock(Entity entity) {
        SpaceFrame frame = trackedFrame(entity);
        return frame.isWorld()
                ? entity.blockPosition()
                : BlockPos.containing(frame.toLocal(entity.position()));
    }

    public static boolean isPlot(Level level, BlockPos pos) {
        return isPlotChunk(level, new ChunkPos(pos));
    }

    public static Vec3 toWorld(Level level, Vec3 pos) {
        return frameOf(level, pos).toWorld(pos);
    }

    public static Vec3 worldCenter(Level level, BlockPos pos) {
        return frameOf(level, pos).toWorld(Vec3.atCenterOf(pos));
    }

    public static BlockPos worldBlock(Level level, BlockPos pos) {
        SpaceFrame frame = frameOf(level, pos);
        // Maps the block center, not its corner, so the containing block is still correct after a
        // rotation.
        return frame.isWorld() ? pos : BlockPos.containing(frame.toWorld(Vec3.atCenterOf(pos)));
    }

    public static Vec3 faceNormal(Level level, BlockPos pos, Direction face) {
        // Converted as a direction, so only rotation applies and no translation.
        return frameOf(level, pos).directionToWorld(Vec3.atLowerCornerOf(face.getNormal()));
    }

    public static double distanceSqr(Level level, BlockPos a, BlockPos b) {
        // distSqr between block positions equals the distance between their centers, because the
        // half-block offsets cancel.
        if (isWorldOnly()) return a.distSqr(b);
        return distanceSqr(level, Vec3.atCenterOf(a), Vec3.atCenterOf(b));
    }

    public static double distanceSqr(Level level, Vec3 a, Vec3 b) {
        return toWorld(level, a).distanceToSqr(toWorld(level, b));
    }

    public static <T extends Entity> List<T> entitiesIn(Level level, Class<T> type, BlockPos anchor, AABB local,
                                                        Predicate<? super T> filter) {
        SpaceFrame frame = frameOf(level, anchor);
        // In the world frame, local and world coordinates coincide, so the box is queried
        // directly.
        if (frame.isWorld()) return level.getEntitiesOfClass(type, local, filter);

        // The world box around a rotated local box can be larger than the box itself, so hits are
        // filtered again by their position in the anchor's frame.
        return level.getEntitiesOfClass(type, worldBox(level, anchor, local),
                entity -> filter.test(entity) && insideLocal(frame, local, entity));
    }

    private static boolean insideLocal(SpaceFrame frame, AABB local, Entity entity) {
        double halfWidth = entity.getBbWidth() / 2;
        double halfHeight = entity.getBbHeight() / 2;
        // Inflated by half the entity's size so entities overlapping an edge still count; an
        // entity 0.6 wide widens the box by 0.3 in x and z.
        return local.inflate(halfWidth, halfHeight, halfWidth)
                .contains(frame.toLocal(entity.getBoundingBox().getCenter()));
    }

    public static AABB worldBox(Level level, BlockPos anchor, AABB local) {
        SpaceFrame frame = frameOf(level, anchor);
        if (frame.isWorld()) return local;

        double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY, minZ = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY, maxZ = Double.NEGATIVE_INFINITY;

        // Bits 0, 1 and 2 of the corner index choose max over min for x, y and z; corner 5 (binary
        // 101) is (maxX, minY, maxZ).
        for (int corner = 0; corner < AABB_CORNERS; corner++) {
            Vec3 point = frame.toWorld(new Vec3(
                    (corner & 1) == 0 ? local.minX : local.maxX,
                    (corner & 2) == 0 ? local.minY : local.maxY,
                    (corner & 4) == 0 ? local.minZ : local.maxZ));

            minX = Math.min(minX, point.x);
            minY = Math.min(minY, point.y);
            minZ = Math.min(minZ, point.z);
            maxX = Math.max(maxX, point.x);
            maxY = Math.max(maxY, point.y);
            maxZ = Math.max(maxZ, point.z);
        }

        // The smallest axis-aligned box that encloses all eight transformed corners.
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
