/*
 * Mod-bus event that collects exactly one render hook per golem part mesh id.
 */
package com.cytevia.thaumaturge.api.client.golems;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public final class RegisterGolemPartRenderHooksEvent extends Event implements IModBusEvent {

    private final Map<ResourceLocation, GolemPartRenderHook> hooks = new LinkedHashMap<>();

    public void register(ResourceLocation mesh, GolemPartRenderHook hook) {
        Objects.requireNonNull(mesh, "mesh");
        Objects.requireNonNull(hook, "hook");
        // putIfAbsent keeps the first hook for a mesh. A second registration for the same mesh
        // throws instead of silently replacing the first.
        if (hooks.putIfAbsent(mesh, hook) != null) {
            throw new IllegalArgumentException("Golem part mesh " + mesh + " already has a render hook");
        }
    }

    public Map<ResourceLocation, GolemPartRenderHook> hooks() {
        // Map.copyOf returns an unmodifiable copy, so callers cannot change the registered hooks.
        // The copy does not keep insertion order.
        return Map.copyOf(hooks);
    }
}
