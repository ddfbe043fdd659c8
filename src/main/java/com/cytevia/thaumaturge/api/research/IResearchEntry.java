/*
 * Defines a research entry, with its icons, name key and ordered stages, and the key of the
 * registry that holds entries. Example: for stages [empty, construct, empty], the JEI plugin makes
 * one recipe at index 1.
 */
package com.cytevia.thaumaturge.api.research;

import com.cytevia.thaumaturge.TTIds;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * A research entry, an element of the mod's research-entry registry. Entries are registered by other mods.
 */
public interface IResearchEntry {

    ResourceKey<Registry<IResearchEntry>> REGISTRY_KEY = ResourceKey.createRegistryKey(TTIds.rl("research_entry"));

    Collection<ResearchIcon> icons();

    String nameKey();

    /**
     * One element per stage, in order, holding the construct built in that stage if there is one. A player whose
     * stage reaches the size of this list has completed the entry.
     */
    List<Optional<ResearchConstruct>> stages();
}
