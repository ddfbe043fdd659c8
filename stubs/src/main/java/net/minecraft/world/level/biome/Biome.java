// Stand-in for Minecraft's Biome: a biome entry; the stand-in keeps no climate or generation data.
package net.minecraft.world.level.biome;

public final class Biome {
}
