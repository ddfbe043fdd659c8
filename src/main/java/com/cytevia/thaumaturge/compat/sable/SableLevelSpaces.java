/*
 * Supplies space frames from Sable. A lookup that finds a containing or tracking sub-level yields
 * a SubLevelFrame, and a lookup that finds none yields the shared WorldFrame. Every frame this
 * instance creates shares one SablePushes queue, which the constructor registers for Sable's
 * physics tick. Pushes requested through any of these frames are therefore applied there.
 */
package com.cytevia.thaumaturge.compat.sable;

import com.cytevia.thaumaturge.content.world.space.LevelSpaceProvider;
import com.cytevia.thaumaturge.content.world.space.SpaceFrame;
import com.cytevia.thaumaturge.content.world.space.WorldFrame;

import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.companion.SubLevelAccess;
import dev.ryanhcode.sable.companion.math.BoundingBox3d;
import dev.ryanhcode.sable.platform.SableEventPlatform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public final class SableLevelSpaces implements LevelSpaceProvider {

    private final SablePushes pushes = new SablePushes();

    public SableLevelSpaces() {
        // Registration comes before any frame exists, so no frame can queue into a queue that is
        // not yet registered.
        SableEventPlatform.INSTANCE.onPhysicsTick(pushes);
    }

    @Override
    public SpaceFrame frameOf(final Level level, final Position pos) {
        return frame(SableCompanion.INSTANCE.getContaining(level, pos));
    }

    @Override
    public SpaceFrame frameOf(final Level level, final Vec3i pos) {
        return frame(SableCompanion.INSTANCE.getContaining(level, pos));
    }

    @Override
    public SpaceFrame trackedFrame(final Entity entity) {
        return frame(SableCompanion.INSTANCE.getTrackingSubLevel(entity));
    }

    @Override
    public boolean isPlotChunk(final Level level, final ChunkPos pos) {
        return SableCompanion.INSTANCE.isInPlotGrid(level, pos);
    }

    @Override
    public List<SpaceFrame> framesTouching(final Level level, final AABB worldBox) {
        final var frames = new ArrayList<SpaceFrame>();
        // The world frame always comes first, so the list is never empty even when no sub-level
        // intersects the box. Each intersecting sub-level then adds one frame.
        frames.add(WorldFrame.INSTANCE);
        for (final SubLevelAccess subLevel :
                SableCompanion.INSTANCE.getAllIntersecting(level, new BoundingBox3d(worldBox))) {
            frames.add(new SubLevelFrame(subLevel, pushes));
        }
        return frames;
    }

    /**
     * A null sub-level means the position or entity lies in no sub-level.
     */
    private SpaceFrame frame(@Nullable final SubLevelAccess subLevel) {
        return subLevel == null ? WorldFrame.INSTANCE : new SubLevelFrame(subLevel, pushes);
    }
}
