/*
 * Registers the mod's data attachment types under its mod id. Each builder runs only when the
 * register fires, so the holders must not be read before then. Every type has a default and a
 * codec, so attachments start as false, 0 or a new PlayerResearchRecord and are written to saves.
 */
package com.cytevia.thaumaturge.registry;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.research.PlayerResearchRecord;
import com.mojang.serialization.Codec;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class TTAttachments {
    /**
     * This register must be attached to the mod event bus for the holders below to resolve.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, TTIds.MOD_ID);

    // Chunk flag: the old level-wide taint data has been moved into this chunk.
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> TAINT_LEGACY_IMPORTED =
            ATTACHMENT_TYPES.register("taint_legacy_imported", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).build());
    // Per-chunk values taken over from the old level-wide TaintEcologyState and TaintBiomeState.
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> TAINT_ECOLOGY =
            ATTACHMENT_TYPES.register("taint_ecology", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());
    /**
     * Its default of 0 makes a chunk with no imported value read the same as one that imported 0.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> TAINT_BIOME =
            ATTACHMENT_TYPES.register("taint_biome", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());
    /**
     * copyOnDeath carries the record over to the respawned player. ResearchSyncPayload sets this
     * same attachment on the client.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerResearchRecord>> PLAYER_RESEARCH =
            ATTACHMENT_TYPES.register("player_research", () -> AttachmentType.builder(PlayerResearchRecord::new)
                    .serialize(PlayerResearchRecord.CODEC).copyOnDeath().build());

    private TTAttachments() {
    }
}
