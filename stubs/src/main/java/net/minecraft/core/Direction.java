// Stand-in for Minecraft's Direction: the six block faces with their axes, normals and 2D/3D indices.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, Axis.Y, new Vec3i(0, -1, 0)),
    UP(0, Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(3, Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(2, Axis.Z, new Vec3i(0, 0, 1)),
    WEST(5, Axis.X, new Vec3i(-1, 0, 0)),
    EAST(4, Axis.X, new Vec3i(1, 0, 0));

    private final int oppositeIndex;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int oppositeIndex, Axis axis, Vec3i normal) {
        this.oppositeIndex = oppositeIndex;
        this.axis = axis;
        this.normal = normal;
    }

    // 0 south, 1 west, 2 north, 3 east.
    public static Direction from2DDataValue(int value) { return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod(value, 4)]; }

    // The face whose normal points most along (x, y, z).
    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        // A zero vector gives DOWN here, since the first face's dot of 0 beats -Double.MAX_VALUE;
        // Minecraft's starts from Float.MIN_VALUE and so returns NORTH.
        double bestDot = -Double.MAX_VALUE;
        for (Direction d : values()) {
            double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    public Direction getOpposite() { return values()[oppositeIndex]; }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public Axis getAxis() { return axis; }

    public Vec3i getNormal() { return normal; }

    public int getStepX() { return normal.getX(); }

    public int getStepY() { return normal.getY(); }

    public int getStepZ() { return normal.getZ(); }

    public String getName() { return name().toLowerCase(Locale.ROOT); }

    @Override public String getSerializedName() { return getName(); }

    @Override public String toString() { return getName(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }

        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }

        public String getName() { return name().toLowerCase(Locale.ROOT); }

        @Override public String getSerializedName() { return getName(); }
    }
}
