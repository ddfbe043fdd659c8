/*
 * Checks the Sable space adapters against a server sub-level that is quarter-turned about y and
 * sits on plot chunks 1000 to 1001. LevelSpaces must tell plot positions from world ones and map
 * them back. Pushes must become physics impulses capped by speed. SableAssembly must report moved
 * blocks through the event bus. JUnit builds a new instance per test, so each test gets its own
 * level and ship.
 */
package com.cytevia.thaumaturge.compat.sable;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.content.world.space.*;
import dev.ryanhcode.sable.api.SubLevelAssemblyHelper.AssemblyTransform;
import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.companion.math.*;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

class SableSpacesTest {
    // Local (x, y, z) is world (z, y, 16000 - x); world box (0, 60, -16)-(16, 70, 0).
    final ServerLevel level = new ServerLevel();
    final ServerSubLevel ship = SubLevelContainer.getContainer(level).add(new ServerSubLevel(level, new Pose3d(new Vector3d(0, 0, 16000),
            new Quaterniond().rotateY(Math.PI / 2)), new ChunkPos(1000, 0), new ChunkPos(1001, 0), new BoundingBox3d(16000, 60, 0, 16016, 70, 16)));
    /**
     * x 16001 lies in chunk 1000, inside the ship's plot.
     */
    final BlockPos inPlot = new BlockPos(16001, 64, 2);

    @Test
    void frames() {
        StandInLoader.load();
        var frame = LevelSpaces.frameOf(level, inPlot);
        // Chunk 1001 is still plot; chunk 1002 is past it.
        assertEquals(List.of(false, true, true, false), List.of(frame.isWorld(), LevelSpaces.frameOf(level, new BlockPos(1, 64, 2)).isWorld(),
                LevelSpaces.isPlotChunk(level, new ChunkPos(1001, 0)), LevelSpaces.isPlotChunk(level, new ChunkPos(1002, 0))));
        // Local (16001, 64, 2) becomes world (2, 64, 16000 - 16001), which is (2, 64, -1).
        assertEquals(0, frame.toWorld(new Vec3(16001, 64, 2)).distanceTo(new Vec3(2, 64, -1)), 1e-9);
        // This box lies inside the ship's world bounds, so both frames touch it, with the world
        // frame listed first.
        assertEquals(List.of(WorldFrame.INSTANCE, frame), LevelSpaces.framesTouching(level, new AABB(1, 61, -5, 2, 62, -4)));
    }

    @Test
    void pushes() {
        StandInLoader.load();
        ship.setMassTracker(new MassData(2, new Vector3d()));
        var frame = LevelSpaces.frameOf(level, inPlot);
        var physics = SubLevelContainer.getContainer(level).getPhysicsSystem();
        var body = physics.getPhysicsHandle(ship);
        // 3 * 9.81 * 0.05 = 1.4715 up at game times 0 and 1, expired at 2.
        frame.push(BlockPos.ZERO, Vec3.ZERO, new Vec3(0, 2, 0), 3, 10);
        // Ticks at game times 0, 1 and 2; the impulse counts only at the first two.
        for (int t = 0; t <= 2; t++) {
            physics.tick(0.05);
            level.tick();
        }
        // Mass 2 caps it at 2 * (10 - 9.5); world x is local z.
        body.setLinearVelocity(new Vector3d(0, 9.5, 0));
        frame.push(BlockPos.ZERO, Vec3.ZERO, new Vec3(0, 1, 0), 3, 10);
        frame.push(inPlot, Vec3.ZERO, new Vec3(1, 0, 0), 3, 9.5);
        physics.tick(0.05);
        // The impulse totals over all ticks. Its y is 2 * 1.4715 + 2 * 0.5 = 3.943. The world x
        // push lands on local z at its full 1.4715.
        assertTrue(new Vector3d(0, 3.943, 1.4715).equals(body.getTotalImpulse(), 1e-9));
    }

    @Test
    void movedBlocks() {
        var events = new ArrayList<BlocksMovedEvent>();
        Consumer<BlocksMovedEvent> listener = events::add;
        // The listener is removed again below, so later posts don't reach it.
        NeoForge.EVENT_BUS.addListener(BlocksMovedEvent.class, listener);
        var move = new AssemblyTransform(level, BlockPos.ZERO, new BlockPos(16000, 0, 0), Rotation.CLOCKWISE_90);
        // An empty list posts no event, so only the second call is recorded.
        SableAssembly.blocksMoved(level, move, List.of());
        SableAssembly.blocksMoved(level, move, List.of(new BlockPos(1, 0, 0), new BlockPos(0, 1, 2)));
        NeoForge.EVENT_BUS.unregister(listener);
        // Clockwise 90 sends (x, z) to (-z, x) before the offset. So (1, 0, 0) goes to (0, 0, 1)
        // and then (16000, 0, 1), and (0, 1, 2) goes to (-2, 1, 0) and then (15998, 1, 0).
        assertEquals(List.of(Map.of(new BlockPos(1, 0, 0), new BlockPos(16000, 0, 1), new BlockPos(0, 1, 2), new BlockPos(15998, 1, 0))),
                events.stream().map(BlocksMovedEvent::moves).toList());
    }
}
