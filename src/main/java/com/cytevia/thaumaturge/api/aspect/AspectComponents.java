/*
 * Builds the translatable display names of aspects from their registry ids.
 */
package com.cytevia.thaumaturge.api.aspect;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * Display text for aspects.
 */
public final class AspectComponents {

    private AspectComponents() {}

    /**
     * The key is "aspect.namespace.path" from the aspect's registry id, so the aspect must be registered.
     */
    public static MutableComponent name(Holder<IAspect> aspect) {
        // orElseThrow fails for a direct holder that has no key. Example: an aspect with id
        // mymod:fire gets the key aspect.mymod.fire.
        ResourceLocation id = aspect.unwrapKey().orElseThrow().location();
        return Component.translatable("aspect." + id.getNamespace() + "." + id.getPath());
    }
}
