/*
 * Adapts a PlayerResearch to the IPlayerKnowledge interface, passing each knowledge call straight
 * to the wrapped object under its differently named method, with the arguments unchanged. The view
 * holds no state beyond that reference. Reads and writes therefore go directly to the shared
 * PlayerResearch, and any other view over the same object sees them at once. Equality and hashing
 * are tied to the identity of the wrapped object, not to its contents.
 */
package com.cytevia.thaumaturge.api.capability;

import com.cytevia.thaumaturge.api.research.IResearchCategory;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

final class LegacyKnowledgeView implements IPlayerKnowledge {

    /**
     * Never reassigned. Every knowledge method below forwards here, so the actual research state
     * lives only in this object.
     */
    private final PlayerResearch research;

    LegacyKnowledgeView(PlayerResearch research) {
        this.research = research;
    }

    @Override
    public void clear() {
        // clear maps onto wipe. What gets reset is decided by the PlayerResearch implementation.
        research.wipe();
    }

    @Override
    public ResearchStatus researchStatus(ResourceLocation entry) {
        return research.status(entry);
    }

    @Override
    public boolean isResearchComplete(ResourceLocation entry) {
        return research.hasCompleted(entry);
    }

    @Override
    public boolean isResearchKnown(ResourceLocation entry) {
        return research.knows(entry);
    }

    @Override
    public boolean isResearchKnown(ResourceLocation entry, int stage) {
        // The stage check is forwarded as is. Whether a higher stage also counts as known is up to
        // hasReachedStage.
        return research.hasReachedStage(entry, stage);
    }

    @Override
    public int researchStage(ResourceLocation entry) {
        return research.stageOf(entry);
    }

    @Override
    public boolean addResearch(ResourceLocation entry) {
        return research.learn(entry);
    }

    @Override
    public boolean setResearchStage(ResourceLocation entry, int stage) {
        return research.setStage(entry, stage);
    }

    @Override
    public boolean removeResearch(ResourceLocation entry) {
        return research.forget(entry);
    }

    @Override
    public Set<ResourceLocation> researchList() {
        return research.knownEntries();
    }

    @Override
    public boolean setResearchFlag(ResourceLocation entry, ResearchFlag flag) {
        return research.addFlag(entry, flag);
    }

    @Override
    public boolean clearResearchFlag(ResourceLocation entry, ResearchFlag flag) {
        return research.removeFlag(entry, flag);
    }

    @Override
    public boolean hasResearchFlag(ResourceLocation entry, ResearchFlag flag) {
        return research.hasFlag(entry, flag);
    }

    @Override
    public boolean addKnowledge(KnowledgeType type, ResourceKey<IResearchCategory> category, int amount) {
        // amount passes through untouched. Any handling of zero or negative amounts, and what the
        // boolean reports, comes from addKnowledgePoints.
        return research.addKnowledgePoints(type, category, amount);
    }

    @Override
    public int knowledge(KnowledgeType type, ResourceKey<IResearchCategory> category) {
        // This returns knowledgeLevel, while rawKnowledge below returns knowledgePoints. They are
        // two separate queries over the same type and category.
        return research.knowledgeLevel(type, category);
    }

    @Override
    public int rawKnowledge(KnowledgeType type, ResourceKey<IResearchCategory> category) {
        return research.knowledgePoints(type, category);
    }

    @Override
    public void sync(ServerPlayer target) {
        // Delegates to queueSync, so when the data actually reaches target is set by the
        // implementation.
        research.queueSync(target);
    }

    @Override
    public boolean equals(Object other) {
        // Two views are equal only when they wrap the very same PlayerResearch instance, compared
        // by reference. Two views built over one object are therefore interchangeable as map keys.
        return other instanceof LegacyKnowledgeView view && view.research == research;
    }

    @Override
    public int hashCode() {
        // The identity hash matches the reference comparison in equals. research.hashCode() could
        // disagree with it if PlayerResearch overrides equality.
        return System.identityHashCode(research);
    }
}
