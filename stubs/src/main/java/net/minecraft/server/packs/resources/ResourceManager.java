// Stand-in for Minecraft's ResourceManager: opens resources of the loaded packs (the loader reads the jars' assets).
package net.minecraft.server.packs.resources;

import java.io.*;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceManager {
    InputStream open(ResourceLocation id) throws IOException;
}
