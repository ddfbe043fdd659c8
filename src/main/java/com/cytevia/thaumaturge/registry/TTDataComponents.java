/*
 * Registers the item data components the mod defines. The one here stores an aspect as a registry
 * key, using the aspect registry's key codec for saves and its stream codec for network sync.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.api.aspect.IAspect;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class TTDataComponents {
    /**
     * Must be attached to the mod bus before any stack can carry these components.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(TTIds.MOD_ID);

    // The aspect a label filters by. Synced, since the client tints the label by it.
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceKey<IAspect>>> ASPECT_FILTER =
            DATA_COMPONENTS.registerComponentType("aspect_filter", builder -> builder
                    .persistent(ResourceKey.codec(IAspect.REGISTRY_KEY))
                    .networkSynchronized(ResourceKey.streamCodec(IAspect.REGISTRY_KEY)));

    private TTDataComponents() {
    }
}
