/*
 * Keeps per-entry progress and per-category knowledge points in two maps, answers status queries
 * from them and changes them through learn, setStage, flag and point methods. Completion is never
 * stored; it is worked out against the registry's stage count on each query. The codec reads and
 * writes both maps, and decoding goes through the private constructor, which copies them.
 * queueSync sends the whole record to a client.
 */
package com.cytevia.thaumaturge.content.research;

import com.cytevia.thaumaturge.api.capability.KnowledgeType;
import com.cytevia.thaumaturge.api.capability.PlayerResearch;
import com.cytevia.thaumaturge.api.capability.ResearchFlag;
import com.cytevia.thaumaturge.api.capability.ResearchStatus;
import com.cytevia.thaumaturge.api.research.IResearchCategory;
import com.cytevia.thaumaturge.api.research.IResearchEntry;
import com.cytevia.thaumaturge.registry.TTAttachments;
import com.cytevia.thaumaturge.registry.TTRegistries;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * A player's research, kept on the player as the PLAYER_RESEARCH attachment (saved with the player, kept on
 * death). A learned entry starts at stage 0 and is complete once its stage reaches the entry's stage count. An
 * entry missing from the research-entry registry counts no stages, so it is complete as soon as it is known.
 */
public final class PlayerResearchRecord implements PlayerResearch {

    /**
     * Returned by stageOf for unknown entries. It sits below every real stage, since setStage
     * refuses negatives.
     */
    private static final int UNKNOWN_STAGE = -1;

    /**
     * Flags and knowledge types are stored by enum constant name, so renaming a constant changes
     * which saved data it matches.
     */
    private static final Codec<ResearchFlag> FLAG_CODEC = Codec.STRING.xmap(ResearchFlag::valueOf, ResearchFlag::name);
    private static final Codec<KnowledgeType> TYPE_CODEC = Codec.STRING.xmap(KnowledgeType::valueOf, KnowledgeType::name);

    /**
     * Saved shape: research maps an entry id to its stage and flags, and knowledge maps a type
     * name to category ids and their points.
     */
    public static final Codec<PlayerResearchRecord> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.unboundedMap(ResourceLocation.CODEC, Progress.CODEC).fieldOf("research")
                    .forGetter(PlayerResearchRecord::research),
            Codec.unboundedMap(TYPE_CODEC, Codec.unboundedMap(ResourceLocation.CODEC, Codec.INT)).fieldOf("knowledge")
                    .forGetter(PlayerResearchRecord::knowledge)
    ).apply(instance, PlayerResearchRecord::new));

    // Known entries in the order learned.
    private final Map<ResourceLocation, Progress> research = new LinkedHashMap<>();
    // Points per type, then per category; only the category key's location is kept.
    private final Map<KnowledgeType, Map<ResourceLocation, Integer>> knowledge = new EnumMap<>(KnowledgeType.class);

    public PlayerResearchRecord() {}

    private PlayerResearchRecord(Map<ResourceLocation, Progress> research,
                                 Map<KnowledgeType, Map<ResourceLocation, Integer>> knowledge) {
        // Decoded maps are read-only, so their contents are copied into this record's own.
        this.research.putAll(research);
        // Progress values are taken as decoded, and their flag sets are fresh EnumSets, so addFlag
        // can change them. Each per-type map is wrapped in a new HashMap because
        // addKnowledgePoints writes into it.
        knowledge.forEach((type, points) -> this.knowledge.put(type, new HashMap<>(points)));
    }

    public static PlayerResearch of(Player player) {
        return player.getData(TTAttachments.PLAYER_RESEARCH);
    }

    /**
     * Exists for the codec's forGetter and hands out the live map.
     */
    private Map<ResourceLocation, Progress> research() {
        return research;
    }

    private Map<KnowledgeType, Map<ResourceLocation, Integer>> knowledge() {
        return knowledge;
    }

    @Override
    public ResearchStatus status(ResourceLocation entry) {
        // Unknown is checked first, so a known entry with no registered stages reports COMPLETE,
        // never IN_PROGRESS.
        if (!knows(entry)) {
            return ResearchStatus.UNKNOWN;
        }
        return hasCompleted(entry) ? ResearchStatus.COMPLETE : ResearchStatus.IN_PROGRESS;
    }

    @Override
    public boolean knows(ResourceLocation entry) {
        return research.containsKey(entry);
    }

    @Override
    public boolean hasCompleted(ResourceLocation entry) {
        Progress progress = research.get(entry);
        // Example: an entry with 3 stages is complete at stage 3; a stage set above the count,
        // such as 5, also counts as complete.
        return progress != null && progress.stage() >= stageCount(entry);
    }

    @Override
    public boolean hasReachedStage(ResourceLocation entry, int stage) {
        Progress progress = research.get(entry);
        // Compares only the stored stage, without the registry: a known entry at stage 0 has
        // reached stage 0 and every negative stage.
        return progress != null && progress.stage() >= stage;
    }

    /**
     * -1 for an entry the player does not know.
     */
    @Override
    public int stageOf(ResourceLocation entry) {
        Progress progress = research.get(entry);
        return progress == null ? UNKNOWN_STAGE : progress.stage();
    }

    /**
     * A copy, in the order learned.
     */
    @Override
    public Set<ResourceLocation> knownEntries() {
        return new LinkedHashSet<>(research.keySet());
    }

    /**
     * False when already known; learning never moves an entry's stage back.
     */
    @Override
    public boolean learn(ResourceLocation entry) {
        // putIfAbsent leaves an existing entry untouched, stage and flags included; a new entry
        // starts at stage 0 with no flags.
        return research.putIfAbsent(entry, new Progress(0, noFlags())) == null;
    }

    /**
     * Learns the entry if needed; its flags are kept. False for a negative stage or the stage it already has.
     */
    @Override
    public boolean setStage(ResourceLocation entry, int stage) {
        Progress old = research.get(entry);
        // Example: an entry at stage 2 set to 2 returns false, and set to 1 it moves back to 1.
        // Setting 0 on an unknown entry learns it and returns true.
        if (stage < 0 || old != null && old.stage() == stage) {
            return false;
        }
        // The new Progress reuses the old flag set, so flags survive the stage change.
        research.put(entry, new Progress(stage, old == null ? noFlags() : old.flags()));
        return true;
    }

    /**
     * Drops the entry with its stage and flags.
     */
    @Override
    public boolean forget(ResourceLocation entry) {
        return research.remove(entry) != null;
    }

    @Override
    public boolean hasFlag(ResourceLocation entry, ResearchFlag flag) {
        Progress progress = research.get(entry);
        return progress != null && progress.flags().contains(flag);
    }

    /**
     * Flags belong to known entries, so flagging an unknown entry fails.
     */
    @Override
    public boolean addFlag(ResourceLocation entry, ResearchFlag flag) {
        Progress progress = research.get(entry);
        // EnumSet.add returns false when the flag is already set, so repeating an add reports no
        // change.
        return progress != null && progress.flags().add(flag);
    }

    @Override
    public boolean removeFlag(ResourceLocation entry, ResearchFlag flag) {
        Progress progress = research.get(entry);
        // Also false when the entry is unknown or the flag was not set.
        return progress != null && progress.flags().remove(flag);
    }

    /**
     * Whole levels only: with 10 points per level, 25 points make level 2.
     */
    @Override
    public int knowledgeLevel(KnowledgeType type, ResourceKey<IResearchCategory> category) {
        // An unset category reads as 0 points and so as level 0.
        return knowledgePoints(type, category) / type.pointsPerLevel();
    }

    @Override
    public int knowledgePoints(KnowledgeType type, ResourceKey<IResearchCategory> category) {
        // A missing type or category reads as 0. Keys are category locations only, so two category
        // keys with the same location share points.
        return knowledge.getOrDefault(type, Map.of()).getOrDefault(category.location(), 0);
    }

    /**
     * Negative points spend. The total never drops below 0: a spend beyond it fails and changes nothing, as does
     * adding 0.
     */
    @Override
    public boolean addKnowledgePoints(KnowledgeType type, ResourceKey<IResearchCategory> category, int points) {
        // Example: 5 points plus -8 gives -3, which fails; plus -5 gives 0, which is stored.
        int total = knowledgePoints(type, category) + points;
        if (points == 0 || total < 0) {
            return false;
        }
        // A total of 0 is kept as a stored entry, not removed.
        knowledge.computeIfAbsent(type, unused -> new HashMap<>()).put(category.location(), total);
        return true;
    }

    @Override
    public void wipe() {
        // Both maps are cleared in place, so the codec getters keep seeing the same objects.
        research.clear();
        knowledge.clear();
    }

    /**
     * The target's client replaces its local player's record with this one.
     */
    @Override
    public void queueSync(ServerPlayer target) {
        // Sends the whole record each time, not only what changed.
        PacketDistributor.sendToPlayer(target, new ResearchSyncPayload(this));
    }

    private static int stageCount(ResourceLocation entry) {
        IResearchEntry registered = TTRegistries.RESEARCH_ENTRIES.get(entry);
        // Read from the registry on every call, so a changed stage list changes completion without
        // touching saved stages.
        return registered == null ? 0 : registered.stages().size();
    }

    private static EnumSet<ResearchFlag> noFlags() {
        // A fresh set on each call, so no two entries ever share one flag set.
        return EnumSet.noneOf(ResearchFlag.class);
    }

    /**
     * The stage reached in one known entry and its flags (a mutable set).
     */
    private record Progress(int stage, EnumSet<ResearchFlag> flags) {

        /**
         * Flags are saved as a list of names and read back into a new EnumSet, so duplicates
         * collapse and order follows the enum.
         */
        static final Codec<Progress> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.fieldOf("stage").forGetter(Progress::stage),
                FLAG_CODEC.listOf().<EnumSet<ResearchFlag>>xmap(list -> {
                    EnumSet<ResearchFlag> flags = noFlags();
                    flags.addAll(list);
                    // The set is returned as a new EnumSet, so the decoded Progress holds a flag
                    // set that can be changed.
                    return flags;
                }, List::copyOf).fieldOf("flags").forGetter(Progress::flags)
        ).apply(instance, Progress::new));
    }
}
