// Stand-in for Minecraft's PreparableReloadListener: something the loader reloads with the resources.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    default String getName() { return getClass().getSimpleName(); }
}
