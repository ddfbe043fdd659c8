/*
 * Declares what an aspect provides and the key of the registry that holds aspects.
 */
package com.cytevia.thaumaturge.api.aspect;

import com.cytevia.thaumaturge.TTIds;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * An aspect, an element of the mod's aspect registry. Aspects themselves are registered by other mods.
 */
public interface IAspect {

    /**
     * The registry id is thaumaturge:aspect, built through TTIds so it shares the mod namespace.
     */
    ResourceKey<Registry<IAspect>> REGISTRY_KEY = ResourceKey.createRegistryKey(TTIds.rl("aspect"));

    /**
     * RGB, without alpha.
     */
    int color();
}
