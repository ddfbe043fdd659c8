// Stand-in for Sable's Pose3dc: a read-only rigid pose (rotation, then translation) mapping local to world space.
package dev.ryanhcode.sable.companion.math;

import net.minecraft.world.phys.Vec3;
import org.joml.*;

public interface Pose3dc {
    Vector3dc position();

    Quaterniondc orientation();

    default Vec3 transformPosition(Vec3 local) {
        return vec(orientation().transform(new Vector3d(local.x, local.y, local.z)).add(position()));
    }

    default Vec3 transformPositionInverse(Vec3 world) {
        return vec(orientation().transformInverse(new Vector3d(world.x, world.y, world.z).sub(position())));
    }

    default Vec3 transformNormal(Vec3 local) {
        return vec(orientation().transform(new Vector3d(local.x, local.y, local.z)));
    }

    default Vec3 transformNormalInverse(Vec3 world) {
        return vec(orientation().transformInverse(new Vector3d(world.x, world.y, world.z)));
    }

    private static Vec3 vec(Vector3d v) { return new Vec3(v.x, v.y, v.z); }
}
