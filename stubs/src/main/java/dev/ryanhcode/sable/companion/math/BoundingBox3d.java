// Stand-in for Sable's BoundingBox3d: an axis-aligned box in double precision.
package dev.ryanhcode.sable.companion.math;

import net.minecraft.world.phys.*;

public record BoundingBox3d(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public BoundingBox3d(AABB box) { this(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ); }

    public boolean intersects(BoundingBox3d o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }

    // The world box around this local box moved by the pose (all eight corners).
    public BoundingBox3d transform(Pose3dc pose) {
        double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
        double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int i = 0; i < 8; i++) {
            Vec3 c = pose.transformPosition(new Vec3(
                    (i & 1) == 0 ? minX : maxX, (i & 2) == 0 ? minY : maxY, (i & 4) == 0 ? minZ : maxZ));
            double[] v = {c.x, c.y, c.z};
            for (int a = 0; a < 3; a++) {
                min[a] = Math.min(min[a], v[a]);
                max[a] = Math.max(max[a], v[a]);
            }
        }
        return new BoundingBox3d(min[0], min[1], min[2], max[0], max[1], max[2]);
    }
}
