/*
 * Presents one Sable sub-level as a SpaceFrame. Every conversion between world and local space
 * goes through the sub-level's logical pose, which is read again on each call. Push requests go to
 * the SablePushes queue shared with the provider. Frames are equal when their sub-levels share a
 * UUID, so separately built frames for one sub-level compare and hash alike.
 */
package com.cytevia.thaumaturge.compat.sable;

import com.cytevia.thaumaturge.content.world.space.SpaceFrame;

import dev.ryanhcode.sable.companion.SubLevelAccess;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

final class SubLevelFrame implements SpaceFrame {

    private final SubLevelAccess subLevel;
    private final SablePushes pushes;

    SubLevelFrame(final SubLevelAccess subLevel, final SablePushes pushes) {
        this.subLevel = subLevel;
        // The queue is shared with the provider that created this frame.
        this.pushes = pushes;
    }

    @Override
    public boolean isWorld() {
        return false;
    }

    @Override
    public Vec3 toWorld(final Vec3 local) {
        return subLevel.logicalPose().transformPosition(local);
    }

    @Override
    public Vec3 toLocal(final Vec3 world) {
        return subLevel.logicalPose().transformPositionInverse(world);
    }

    @Override
    public Vec3 directionToWorld(final Vec3 local) {
        return subLevel.logicalPose().transformNormal(local);
    }

    @Override
    public Vec3 directionToLocal(final Vec3 world) {
        return subLevel.logicalPose().transformNormalInverse(world);
    }

    @Override
    public void push(
            final BlockPos source,
            final Vec3 worldPoint,
            final Vec3 worldDirection,
            final double liftBlocks,
            final double maxSpeed) {
        // Only server sub-levels accept pushes; for any other sub-level the call does nothing.
        if (subLevel instanceof ServerSubLevel ship) {
            pushes.queue(ship, source, worldPoint, worldDirection, liftBlocks, maxSpeed);
        }
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof SubLevelFrame frame
                && frame.subLevel.getUniqueId().equals(subLevel.getUniqueId());
    }

    @Override
    public int hashCode() {
        return subLevel.getUniqueId().hashCode();
    }
}
