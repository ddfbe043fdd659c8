/*
 * Checks how ClientSpaces maps a world point to where it is drawn. Without a level, or with no
 * sub-level over the point, position and identity orientation pass through unchanged. Once a Sable
 * sub-level owns the point's plot chunk, its render pose rotates and moves both the position and
 * the orientation.
 */
package com.cytevia.thaumaturge.client.space;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.compat.sable.SableClientSpaces;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.companion.ClientSubLevelAccess;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.SubLevel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLoader;
import org.joml.Quaterniond;
import org.joml.Quaternionf;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

class ClientSpacesTest {
    @Test
    void worldSpaceUntilInASableSubLevel() {
        StandInLoader.load();
        Vec3 point = new Vec3(1600.5, 5, 1600.5); // in plot chunk (100, 100)
        // A null level returns the very same Vec3 instance and the shared IDENTITY.
        assertSame(point, ClientSpaces.renderPosition(null, point));
        assertSame(ClientSpaces.IDENTITY, ClientSpaces.renderOrientation(null, point));
        assertSame(point, WorldOnlyRenderSpaces.INSTANCE.renderPosition(new ClientLevel(), point));
        ClientLevel level = new ClientLevel();
        // No sub-level is registered yet, so the point comes back equal.
        assertEquals(point, ClientSpaces.renderPosition(level, point));
        Quaterniond turn = new Quaterniond().rotateY(Math.PI / 2);
        Pose3d pose = new Pose3d(new Vector3d(10, 64, 0), turn);
        // The local class answers renderPose with the pose built above, so the mapping uses that
        // pose.
        class Drawn extends SubLevel implements ClientSubLevelAccess {
            Drawn() {
                // Its plot spans chunk (100, 100) only, which holds the test point.
                super(level, pose, new ChunkPos(100, 100), new ChunkPos(100, 100), null);
            }

            public Pose3d renderPose() {
                return pose;
            }
        }
        SubLevelContainer.getContainer(level).add(new Drawn());
        // A quarter turn about y maps (x, y, z) to (z, y, -x), then the pose moves it by (10, 64, 0).
        Vec3 drawn = ClientSpaces.renderPosition(level, point);
        assertEquals(0, drawn.distanceToSqr(new Vec3(1610.5, 69, -1600.5)), 1e-12);
        assertTrue(new Quaternionf(turn).equals(ClientSpaces.renderOrientation(level, point), 1e-6F));
        // After loading, installing another SableClientSpaces throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ClientSpaces.install(new SableClientSpaces()));
    }
}
