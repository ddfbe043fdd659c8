// Stand-in for Minecraft's AABB: an axis-aligned box with min/max corners.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.jspecify.annotations.Nullable;

/**
 * Minecraft's AABB also offers move, expandTowards, deflate and many more queries; this stub keeps
 * only the members below.
 */
public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) {
        this(a.x, a.y, a.z, b.x, b.y, b.z);
    }

    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB inflate(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }

    public AABB inflate(double amount) { return inflate(amount, amount, amount); }

    public boolean intersects(AABB o) { return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ; }

    public boolean contains(Vec3 v) { return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ; }

    public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }

    // The nearest point where the segment enters one of the boxes (offset by pos), or null.
    public static @Nullable BlockHitResult clip(Iterable<AABB> boxes, Vec3 from, Vec3 to, BlockPos pos) {
        double[] best = {1.0D};
        Direction face = null;
        for (AABB box : boxes) {
            Direction entered = box.entry(from.add(-pos.getX(), -pos.getY(), -pos.getZ()), to.add(-pos.getX(), -pos.getY(), -pos.getZ()), best);
            if (entered != null) face = entered;
        }
        return face == null ? null : new BlockHitResult(from.lerp(to, best[0]), face, pos, false);
    }

    // Slab test: the face through which from->to enters at a fraction in [0, t[0]); t[0] is lowered to it.
    private @Nullable Direction entry(Vec3 from, Vec3 to, double[] t) {
        double enter = -Double.MAX_VALUE;
        double exit = 1.0D;
        Direction face = null;
        for (Direction.Axis axis : Direction.Axis.values()) {
            double start = axis.choose(from.x, from.y, from.z);
            double delta = axis.choose(to.x, to.y, to.z) - start;
            double min = axis.choose(minX, minY, minZ);
            double max = axis.choose(maxX, maxY, maxZ);
            if (Math.abs(delta) < 1.0E-7D) {
                if (start < min || start > max) return null;
                continue;
            }
            double near = ((delta > 0 ? min : max) - start) / delta;
            exit = Math.min(exit, ((delta > 0 ? max : min) - start) / delta);
            if (near > enter) {
                enter = near;
                face = switch (axis) {
                    case X -> delta > 0 ? Direction.WEST : Direction.EAST;
                    case Y -> delta > 0 ? Direction.DOWN : Direction.UP;
                    case Z -> delta > 0 ? Direction.NORTH : Direction.SOUTH;
                };
            }
        }
        if (face == null || enter < 0.0D || enter > exit || enter >= t[0]) return null;
        t[0] = enter;
        return face;
    }

}
