// Stand-in for Sable's SubLevelPhysicsSystem: one rigid body per server sub-level; tick() starts a physics step.
package dev.ryanhcode.sable.sublevel.system;

import dev.ryanhcode.sable.api.physics.handle.RigidBodyHandle;
import dev.ryanhcode.sable.platform.SableEventPlatform;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import java.util.*;
import net.minecraft.server.level.ServerLevel;
import org.jspecify.annotations.Nullable;

public class SubLevelPhysicsSystem {
    private final ServerLevel level;
    private final Map<UUID, RigidBodyHandle> handles = new HashMap<>();

    public SubLevelPhysicsSystem(ServerLevel level) { this.level = level; }

    public ServerLevel getLevel() { return level; }

    // No body for a removed sub-level or one outside this level.
    public @Nullable RigidBodyHandle getPhysicsHandle(ServerSubLevel subLevel) {
        if (subLevel.isRemoved() || subLevel.getLevel() != level) {
            return null;
        }
        return handles.computeIfAbsent(subLevel.getUniqueId(), id -> new RigidBodyHandle());
    }

    // Stand-in only: the start of a physics step, where pre-tick listeners apply their forces.
    public void tick(double timeStep) { SableEventPlatform.INSTANCE.firePrePhysicsTick(this, timeStep); }
}
