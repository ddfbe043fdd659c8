/*
 * Pairs a research construct with the entry id, stage index and entry it belongs to, forming the
 * recipe object JEI shows. materialCounts tallies how many cells use each non-empty spec, keeping
 * first-seen order so the slot grid stays stable.
 */
package com.cytevia.thaumaturge.compat.jei.category;

import com.cytevia.thaumaturge.api.research.IResearchEntry;
import com.cytevia.thaumaturge.api.research.ResearchConstruct;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public record ResearchConstructRecipe(
        ResourceLocation entryId,
        int stageIndex,
        IResearchEntry entry,
        ResearchConstruct construct) {

    public Map<String, Integer> materialCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String cell : construct.cells()) {
            if (!cell.isEmpty()) {
                counts.merge(cell, 1, Integer::sum);
            }
        }
        return counts;
    }
}
