/*
 * Legacy research interface. of fetches the player's record through PlayerResearchAccess and wraps
 * it in a LegacyKnowledgeView, so it needs that access to be bound first. The methods cover each
 * entry's status and stage, flags on each entry, and knowledge points per kind and per category.
 * sync sends the state to a player.
 */
package com.cytevia.thaumaturge.api.capability;

import com.cytevia.thaumaturge.api.research.IResearchCategory;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * The older names for a player's research; use PlayerResearch through PlayerResearchAccess instead.
 */
@Deprecated
public interface IPlayerKnowledge {

    /**
     * Wraps the record the player has now. A record replaced later (a client sync does that) needs a new view.
     */
    static IPlayerKnowledge of(Player player) {
        return new LegacyKnowledgeView(PlayerResearchAccess.of(player));
    }

    void clear();

    ResearchStatus researchStatus(ResourceLocation entry);

    boolean isResearchComplete(ResourceLocation entry);

    boolean isResearchKnown(ResourceLocation entry);

    /**
     * The two-argument form also checks the stage, while the one-argument form above checks only
     * that the entry is known.
     */
    boolean isResearchKnown(ResourceLocation entry, int stage);

    int researchStage(ResourceLocation entry);

    boolean addResearch(ResourceLocation entry);

    boolean setResearchStage(ResourceLocation entry, int stage);

    boolean removeResearch(ResourceLocation entry);

    Set<ResourceLocation> researchList();

    boolean setResearchFlag(ResourceLocation entry, ResearchFlag flag);

    boolean clearResearchFlag(ResourceLocation entry, ResearchFlag flag);

    boolean hasResearchFlag(ResourceLocation entry, ResearchFlag flag);

    /**
     * Points are counted separately for each kind and each category key; KnowledgeType sets how
     * many points make a level for each kind.
     */
    boolean addKnowledge(KnowledgeType type, ResourceKey<IResearchCategory> category, int amount);

    int knowledge(KnowledgeType type, ResourceKey<IResearchCategory> category);

    int rawKnowledge(KnowledgeType type, ResourceKey<IResearchCategory> category);

    /**
     * It takes a ServerPlayer as the receiver, so callers need a server-side player.
     */
    void sync(ServerPlayer target);
}
