// Stand-in for Minecraft's DataFixTypes: which kind of saved data a file holds (no fixing happens here).
package net.minecraft.util.datafix;

public enum DataFixTypes {
    LEVEL,
    PLAYER
}
