// Stand-in for Sable's Pose3d: a mutable rigid pose.
package dev.ryanhcode.sable.companion.math;

import org.joml.*;

public class Pose3d implements Pose3dc {
    private final Vector3d position = new Vector3d();
    private final Quaterniond orientation = new Quaterniond();

    public Pose3d() {}

    public Pose3d(Vector3dc position, Quaterniondc orientation) { set(position, orientation); }

    public Pose3d set(Vector3dc position, Quaterniondc orientation) {
        this.position.set(position);
        this.orientation.set(orientation);
        return this;
    }

    @Override public Vector3dc position() { return position; }

    @Override public Quaterniondc orientation() { return orientation; }
}
