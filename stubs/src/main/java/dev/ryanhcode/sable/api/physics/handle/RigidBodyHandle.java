// Stand-in for Sable's RigidBodyHandle: a body's world velocity (set by tests) and the running totals of what was applied.
package dev.ryanhcode.sable.api.physics.handle;

import dev.ryanhcode.sable.api.physics.force.ForceTotal;
import org.joml.*;

public class RigidBodyHandle {
    private final Vector3d linearVelocity = new Vector3d();
    private final Vector3d totalImpulse = new Vector3d();
    private boolean valid = true;

    public boolean isValid() { return valid; }

    public void invalidate() { valid = false; }

    public Vector3dc getLinearVelocity() { return linearVelocity; }

    public void setLinearVelocity(Vector3dc velocity) { linearVelocity.set(velocity); }

    public void applyForcesAndReset(ForceTotal forces) {
        totalImpulse.add(forces.getLinearImpulse());
        forces.reset();
    }

    // Everything applied so far, body-local.
    public Vector3dc getTotalImpulse() { return totalImpulse; }
}
