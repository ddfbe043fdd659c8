/*
 * Per-player research state contract: whether entries are known or complete, numeric stages,
 * per-entry flags, and knowledge points per type and category. It also covers wiping the state and
 * queuing a sync to a server player.
 */
package com.cytevia.thaumaturge.api.capability;

import com.cytevia.thaumaturge.api.research.IResearchCategory;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public interface PlayerResearch {

    ResearchStatus status(ResourceLocation entry);

    boolean knows(ResourceLocation entry);

    boolean hasCompleted(ResourceLocation entry);

    boolean hasReachedStage(ResourceLocation entry, int stage);

    int stageOf(ResourceLocation entry);

    Set<ResourceLocation> knownEntries();

    boolean learn(ResourceLocation entry);

    boolean setStage(ResourceLocation entry, int stage);

    boolean forget(ResourceLocation entry);

    boolean hasFlag(ResourceLocation entry, ResearchFlag flag);

    boolean addFlag(ResourceLocation entry, ResearchFlag flag);

    boolean removeFlag(ResourceLocation entry, ResearchFlag flag);

    /**
     * knowledgeLevel and knowledgePoints are distinct queries on the same key pair.
     * LegacyKnowledgeView exposes them as knowledge and rawKnowledge.
     */
    int knowledgeLevel(KnowledgeType type, ResourceKey<IResearchCategory> category);

    int knowledgePoints(KnowledgeType type, ResourceKey<IResearchCategory> category);

    boolean addKnowledgePoints(KnowledgeType type, ResourceKey<IResearchCategory> category, int points);

    void wipe();

    void queueSync(ServerPlayer target);
}
