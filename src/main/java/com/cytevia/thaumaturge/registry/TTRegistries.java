/*
 * Creates the mod's two custom registries when the class loads and adds them to the game when
 * NewRegistryEvent fires. register must be subscribed to that event, or the registries never join
 * the game's set.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.api.aspect.IAspect;
import com.cytevia.thaumaturge.api.research.IResearchEntry;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegistryBuilder;

/**
 * The mod's own registries. They start empty: aspects and research entries are registered by other mods.
 */
public final class TTRegistries {

    // Synced, so clients read the same aspects through level.registryAccess().
    public static final Registry<IAspect> ASPECTS = new RegistryBuilder<>(IAspect.REGISTRY_KEY).sync(true).create();
    /**
     * Also synced, so clients see the same research entries as the server.
     */
    public static final Registry<IResearchEntry> RESEARCH_ENTRIES =
            new RegistryBuilder<>(IResearchEntry.REGISTRY_KEY).sync(true).create();

    private TTRegistries() {}

    /**
     * Both are handed over in one call, so neither registry exists in the game without the other.
     */
    public static void register(NewRegistryEvent event) {
        event.register(ASPECTS);
        event.register(RESEARCH_ENTRIES);
    }
}
