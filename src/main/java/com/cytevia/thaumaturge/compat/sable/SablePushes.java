/*
 * Queues pushes on Sable server sub-levels and applies them as impulses in the pre-physics tick.
 * Pushes are keyed by ship UUID and then by source block, so a source that queues again on the
 * same ship replaces its earlier push. Each tick first drops expired pushes. Then, for each ship
 * still present with a valid rigid body, it sums that ship's impulses into one ForceTotal and
 * applies it.
 */
package com.cytevia.thaumaturge.compat.sable;

import dev.ryanhcode.sable.api.event.SablePrePhysicsTickEvent;
import dev.ryanhcode.sable.api.physics.force.ForceTotal;
import dev.ryanhcode.sable.api.physics.handle.RigidBodyHandle;
import dev.ryanhcode.sable.api.physics.mass.MassData;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.api.sublevel.SubLevelContainer;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.system.SubLevelPhysicsSystem;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;
import org.joml.Vector3dc;

final class SablePushes implements SablePrePhysicsTickEvent {

    /** Acceleration that scales a push's requested lift. */
    private static final double STANDARD_GRAVITY = 9.81;

    /** How many ticks a queued push outlives the tick it was queued in. */
    private static final long PUSH_LIFETIME = 1L;

    private final Map<UUID, Map<BlockPos, Push>> pending = new ConcurrentHashMap<>();

    void queue(
            final ServerSubLevel ship,
            final BlockPos source,
            final Vec3 worldPoint,
            final Vec3 worldDirection,
            final double liftBlocks,
            final double maxSpeed) {
        // Normalising the direction lets apply read a dot product with it as a speed. The game
        // time stamps the push for expiry.
        pending.computeIfAbsent(ship.getUniqueId(), id -> new ConcurrentHashMap<>())
                .put(
                        source.immutable(),
                        new Push(worldPoint, worldDirection.normalize(), liftBlocks, maxSpeed, ship.getLevel().getGameTime()));
    }

    @Override
    public void prePhysicsTick(final SubLevelPhysicsSystem system, final double timeStep) {
        if (pending.isEmpty()) {
            return;
        }
        final ServerLevel level = system.getLevel();
        final var now = level.getGameTime();
        // With a lifetime of 1, a push queued at tick 100 survives ticks 100 and 101 and is
        // dropped at 102, since 102 − 100 = 2 > 1. A source must queue again to keep pushing.
        pending.values().forEach(pushes -> pushes.values().removeIf(push -> now - push.tick() > PUSH_LIFETIME));
        // Emptied ship maps are removed, so the early return above fires once no pushes remain.
        pending.values().removeIf(Map::isEmpty);

        final ServerSubLevelContainer container = SubLevelContainer.getContainer(level);
        if (container == null) {
            return;
        }
        pending.forEach((id, pushes) -> {
            final SubLevel subLevel = container.getSubLevel(id);
            // Missing or removed ships are skipped, not cleared; their pushes still expire by age.
            if (!(subLevel instanceof ServerSubLevel ship) || ship.isRemoved()) {
                return;
            }
            final RigidBodyHandle handle = system.getPhysicsHandle(ship);
            if (handle != null && handle.isValid()) {
                apply(handle, ship, pushes.values(), timeStep);
            }
        });
    }

    private static void apply(
            final RigidBodyHandle handle,
            final ServerSubLevel ship,
            final Collection<Push> pushes,
            final double timeStep) {
        final MassData mass = ship.getMassTracker();
        if (mass == null || mass.isInvalid()) {
            return;
        }

        final Vector3dc velocity = handle.getLinearVelocity();
        final Pose3dc pose = ship.logicalPose();
        final var total = new ForceTotal();
        for (final Push push : pushes) {
            final Vec3 direction = push.direction();
            final double along = velocity.x() * direction.x
                    + velocity.y() * direction.y
                    + velocity.z() * direction.z;
            // along is the velocity's component on the unit direction. Example: lift 2 and
            // timeStep 0.05 give 2 × 9.81 × 0.05 ≈ 0.98, while mass 10, maxSpeed 1 and along 0.95
            // give 10 × 0.05 = 0.5, so 0.5 is applied.
            if (along >= push.maxSpeed()) {
                continue;
            }
            // Impulse from the requested lift, capped so the ship's speed along the push
            // doesn't exceed maxSpeed.
            final double impulse = Math.min(
                    push.liftBlocks() * STANDARD_GRAVITY * timeStep,
                    mass.getMass() * (push.maxSpeed() - along));
            // The world-space point and direction are moved into the ship's frame with the inverse
            // of its logical pose before the impulse is added.
            final Vec3 point = pose.transformPositionInverse(push.point());
            final Vec3 localImpulse = pose.transformNormalInverse(direction).scale(impulse);
            total.applyImpulseAtPoint(
                    ship, new Vector3d(point.x, point.y, point.z), new Vector3d(localImpulse.x, localImpulse.y, localImpulse.z));
        }
        handle.applyForcesAndReset(total);
    }

    /**
     * point is in world space, direction is a unit vector, and tick is the game time at queueing.
     */
    private record Push(Vec3 point, Vec3 direction, double liftBlocks, double maxSpeed, long tick) {}
}
