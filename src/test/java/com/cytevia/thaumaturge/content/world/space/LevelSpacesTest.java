/*
 * Checks LevelSpaces, BlockForwarding and BlockSightline, with and without an installed
 * LevelSpaceProvider. withSpaces swaps the static provider field by reflection to WorldOnlySpaces,
 * installs the given provider if any, and always restores the previous value, because install
 * refuses a second provider. TURNED is a frame rotated a quarter turn about y. SPACES puts every
 * position with x at least 100 in that frame, treats chunks with x at least 6 as plot chunks, and
 * reports both frames as touching any box. The last test posts BlocksMovedEvent to record forwards
 * and checks that they survive a data storage save.
 */
package com.cytevia.thaumaturge.content.world.space;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.device.mirror.BlockEntityMirrorBase;
import com.cytevia.thaumaturge.registry.TTBlockEntities;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

class LevelSpacesTest {
    // Local (x, y, z) lies at world (-z, y, x); blocks at x >= 100 are in this frame.
    static final SpaceFrame TURNED = new SpaceFrame() {
        public boolean isWorld() { return false; }
        public Vec3 toWorld(Vec3 v) { return new Vec3(-v.z, v.y, v.x); }
        // toLocal undoes toWorld: (x, y, z) goes to (-z, y, x) and back to (x, y, z). Directions
        // use the same maps because the frame has no offset.
        public Vec3 toLocal(Vec3 v) { return new Vec3(v.z, v.y, -v.x); }
        public Vec3 directionToWorld(Vec3 v) { return toWorld(v); }
        public Vec3 directionToLocal(Vec3 v) { return toLocal(v); }
        public void push(BlockPos s, Vec3 p, Vec3 d, double l, double m) {}
    };
    static final LevelSpaceProvider SPACES = new LevelSpaceProvider() {
        // Both frameOf overloads split at x = 100, so point and block lookups agree.
        public SpaceFrame frameOf(Level l, Position p) { return p.x() >= 100 ? TURNED : WorldFrame.INSTANCE; }
        public SpaceFrame frameOf(Level l, Vec3i p) { return p.getX() >= 100 ? TURNED : WorldFrame.INSTANCE; }
        public SpaceFrame trackedFrame(Entity e) { return WorldFrame.INSTANCE; }
        public boolean isPlotChunk(Level l, ChunkPos p) { return p.x >= 6; }
        public List<SpaceFrame> framesTouching(Level l, AABB b) { return List.of(WorldFrame.INSTANCE, TURNED); }
    };

    // Runs body with only spaces installed (none: world-only), then puts back the loader's provider.
    static void withSpaces(LevelSpaceProvider spaces, Runnable body) throws Exception {
        // provider is static, hence get and set are called with a null target.
        Field field = LevelSpaces.class.getDeclaredField("provider");
        field.setAccessible(true);
        Object installed = field.get(null);
        // Resetting to world-only first lets install succeed, since it throws once a provider is
        // set.
        field.set(null, WorldOnlySpaces.INSTANCE);
        try {
            if (spaces != null) LevelSpaces.install(spaces);
            body.run();
        } finally {
            field.set(null, installed);
        }
    }

    @Test
    void worldOnlyHelpersAndSightline() throws Exception {
        StandInLoader.load();
        ServerLevel level = new ServerLevel();
        BlockPos o = new BlockPos(0, 64, 0), stone = o.offset(2, 0, 0), end = o.offset(4, 0, 0);
        withSpaces(null, () -> {
            // With radius 2, offset (2, 2, 2) counts as inside but (3, 0, 0) does not, so the
            // bound is inclusive on each axis rather than a straight-line distance.
            assertTrue(LevelSpaces.withinCube(level, o, o.offset(2, 2, 2), 2));
            assertFalse(LevelSpaces.withinCube(level, o, o.offset(3, 0, 0), 2));
            // Under world-only spaces the recorded forward is not followed; follow returns o
            // itself.
            BlockForwarding.record(level, o, stone);
            assertEquals(o, BlockForwarding.follow(level, o));

            level.setBlock(stone, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            Vec3 from = Vec3.atCenterOf(o), to = Vec3.atCenterOf(end);
            var ctx = CollisionContext.empty();
            // The stone at o + 2 lies on the line from o to end, so that sight is blocked. Ending
            // at the stone's own position counts as clear with a limit of 10, but the same sight
            // fails with 3.9.
            assertFalse(BlockSightline.isClear(level, from, to, o, end, 10, ctx));
            assertTrue(BlockSightline.isClear(level, from, to, o, stone, 10, ctx));
            assertFalse(BlockSightline.isClear(level, from, to, o, stone, 3.9, ctx));
        });
    }

    @Test
    void helpersInRotatedFrame() throws Exception {
        ServerLevel level = new ServerLevel();
        BlockPos p = new BlockPos(100, 64, 0), o = new BlockPos(0, 64, 0);
        withSpaces(SPACES, () -> {
            // A second install while SPACES is active throws.
            assertThrows(IllegalStateException.class, () -> LevelSpaces.install(SPACES));
            // Local block (100, 64, 0) spans x 100..101 and z 0..1. Through TURNED that becomes
            // world x -1..0 and z 100..101, so the world block starts at (-1, 64, 100).
            assertEquals(new BlockPos(-1, 64, 100), LevelSpaces.worldBlock(level, p));
            // NORTH is local (0, 0, -1), which toWorld turns into (1, 0, 0).
            assertEquals(new Vec3(1, 0, 0), LevelSpaces.faceNormal(level, p, Direction.NORTH));
            // p is in a non-world frame, so it is detached, and its chunk x is 100 >> 4 = 6, which
            // SPACES counts as a plot chunk.
            assertTrue(LevelSpaces.isDetached(level, p) && LevelSpaces.isPlot(level, p));
            // World centres (-0.5, 64.5, 100.5) and (0.5, 64.5, 0.5).
            assertEquals(10001, LevelSpaces.distanceSqr(level, p, o), 1e-9);
            // o's centre (0.5, 64.5, 0.5) in TURNED's local coordinates is (0.5, 64.5, -0.5),
            // inside block (0, 64, -1); the world frame adds no entry.
            assertEquals(List.of(new BlockPos(0, 64, -1)), LevelSpaces.foreignCentersNear(level, o, 1));
            AABB box = LevelSpaces.worldBox(level, p, new AABB(p));
            // The local unit box maps to world x -1..0 and z 100..101, matching worldBlock above.
            assertArrayEquals(new double[] {-1, 64, 100, 0, 65, 101},
                    new double[] {box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ}, 1e-9);
        });
    }

    @Test
    void movedMirrorsRecordSingleHopForwardsThatSurviveSaving() {
        StandInLoader.load();
        ServerLevel level = new ServerLevel(), other = new ServerLevel();
        BlockPos a = new BlockPos(1, 64, 1), b = a.offset(1, 0, 0), c = a.offset(0, 0, 1), d = a.offset(0, 0, -1);
        // Only b holds a block entity, and it is a mirror.
        level.getChunkAt(b).setBlockEntity(new BlockEntityMirrorBase(TTBlockEntities.JAR.get(), b,
                Blocks.STONE.defaultBlockState()) {});
        // Of the moves a to b and c to d, only the one landing on the mirror at b is recorded, so
        // c follows to itself. The move from other into level records nothing under level either,
        // so d also follows to itself.
        NeoForge.EVENT_BUS.post(new BlocksMovedEvent(level, level, Map.of(a, b, c, d), Rotation.NONE));
        NeoForge.EVENT_BUS.post(new BlocksMovedEvent(other, level, Map.of(d, b), Rotation.NONE));
        assertEquals(List.of(b, c, d), List.of(BlockForwarding.follow(level, a), BlockForwarding.follow(level, c),
                BlockForwarding.follow(level, d)));
        // leadsTo also compares the dimension: the same a under another dimension key does not
        // lead to b.
        assertTrue(BlockForwarding.leadsTo(level, new GlobalPos(level.dimension(), a), b));
        assertFalse(BlockForwarding.leadsTo(level, new GlobalPos(ResourceKey.create(Registries.DIMENSION, TTIds.rl("test")), a), b));

        // b -> c redirects a -> c; c -> a then drops the forward out of a itself.
        BlockForwarding.record(level, b, c);
        assertEquals(c, BlockForwarding.follow(level, a));
        BlockForwarding.record(level, c, a);
        // b's forward to c was redirected to a as well, so every forward stays a single hop and no
        // lookup needs a chain.
        assertEquals(List.of(a, a, a), List.of(BlockForwarding.follow(level, a), BlockForwarding.follow(level, b),
                BlockForwarding.follow(level, c)));

        // Saving writes the forwards into the data storage files. Copying those files to other
        // makes it read the same forwards, so b leads to a there and d, which has no forward,
        // leads to itself.
        level.getDataStorage().save();
        other.getDataStorage().files().putAll(level.getDataStorage().files());
        assertEquals(List.of(a, d), List.of(BlockForwarding.follow(other, b), BlockForwarding.follow(other, d)));
    }
}
