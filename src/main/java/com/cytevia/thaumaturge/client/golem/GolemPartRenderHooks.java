/*
 * Holds the current table from mesh to render hook. install swaps in a whole map at setup, and
 * forMesh looks up a mesh and falls back to a hook that does nothing.
 */
package com.cytevia.thaumaturge.client.golem;

import com.cytevia.thaumaturge.Thaumaturge;
import com.cytevia.thaumaturge.api.client.golems.GolemPartRenderHook;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** The installed table from golem part mesh to its render hook. */
public final class GolemPartRenderHooks {

        // Every method keeps its default, so a mesh without a hook is drawn as posed.
        private static final GolemPartRenderHook NONE = new GolemPartRenderHook() {};

        // Volatile so the table installed at client setup is seen by the render thread.
        private static volatile Map<ResourceLocation, GolemPartRenderHook> hooks = Map.of();

        private GolemPartRenderHooks() {}

        static void install(Map<ResourceLocation, GolemPartRenderHook> table) {
                // The whole field is replaced rather than the map being edited, so a reader sees
                // either the old table or the new one.
                hooks = table;
                Thaumaturge.LOGGER.info("Installed {} golem part render hooks", table.size());
        }

        public static GolemPartRenderHook forMesh(ResourceLocation mesh) {
                // Unknown meshes get the shared NONE hook, never null.
                return hooks.getOrDefault(mesh, NONE);
        }
}
