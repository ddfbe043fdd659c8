/*
 * Names the four quarters of a 2x2 trunk, plus NONE for logs outside one. Each quarter stores its
 * cell offset within the square: x is 0 for west and 1 for east, and z is 0 for north and 1 for
 * south. Rotation and mirroring transform those offsets and look the result up again with
 * atOffset.
 */
package com.cytevia.thaumaturge.content.world.tree;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public enum TrunkCorner implements StringRepresentable {
    /**
     * NONE shares offset (0, 0) with NORTH_WEST, which is why atOffset skips it.
     */
    NONE("none", 0, 0),
    NORTH_WEST("north_west", 0, 0),
    NORTH_EAST("north_east", 1, 0),
    SOUTH_WEST("south_west", 0, 1),
    SOUTH_EAST("south_east", 1, 1);

    public static final EnumProperty<TrunkCorner> PROPERTY = EnumProperty.create("trunk", TrunkCorner.class);

    private static final int SPAN = 2;

    private final String serializedName;
    private final int offsetX;
    private final int offsetZ;

    TrunkCorner(String serializedName, int offsetX, int offsetZ) {
        this.serializedName = serializedName;
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public int offsetX() {
        return offsetX;
    }

    public int offsetZ() {
        return offsetZ;
    }

    /**
     * Returns NONE for any width other than 2, and for offsets outside 0..1.
     */
    public static TrunkCorner atOffset(int offsetX, int offsetZ, int trunkWidth) {
        if (trunkWidth != SPAN) {
            return NONE;
        }
        for (TrunkCorner corner : values()) {
            if (corner != NONE && corner.offsetX == offsetX && corner.offsetZ == offsetZ) {
                return corner;
            }
        }
        return NONE;
    }

    public TrunkCorner rotate(Rotation rotation) {
        if (this == NONE) {
            return NONE;
        }
        return switch (rotation) {
            case NONE -> this;
            // A clockwise quarter turn maps (x, z) to (1 - z, x). For example, NORTH_WEST at (0,
            // 0) becomes (1, 0), which is NORTH_EAST.
            case CLOCKWISE_90 -> atOffset(1 - offsetZ, offsetX, SPAN);
            case CLOCKWISE_180 -> atOffset(1 - offsetX, 1 - offsetZ, SPAN);
            case COUNTERCLOCKWISE_90 -> atOffset(offsetZ, 1 - offsetX, SPAN);
        };
    }

    public TrunkCorner mirror(Mirror mirror) {
        if (this == NONE) {
            return NONE;
        }
        return switch (mirror) {
            case NONE -> this;
            // LEFT_RIGHT flips z, so NORTH_WEST becomes SOUTH_WEST. FRONT_BACK flips x, so
            // NORTH_WEST becomes NORTH_EAST.
            case LEFT_RIGHT -> atOffset(offsetX, 1 - offsetZ, SPAN);
            case FRONT_BACK -> atOffset(1 - offsetX, offsetZ, SPAN);
        };
    }

    @Override
    public String getSerializedName() {
        return serializedName;
    }
}
