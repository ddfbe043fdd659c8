/*
 * Moves one player's research from the server to that player's client. The record is encoded with
 * PlayerResearchRecord.CODEC and registry access, so registry-backed parts of the record are
 * written as ids. On arrival, handle stores it as the PLAYER_RESEARCH attachment. register must
 * run during payload registration, or the type has no codec or handler.
 */
package com.cytevia.thaumaturge.content.research;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.registry.TTAttachments;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Carries a player's whole research record to their client, where it replaces the local player's record.
 */
public record ResearchSyncPayload(PlayerResearchRecord record) implements CustomPacketPayload {

    public static final Type<ResearchSyncPayload> TYPE = new Type<>(TTIds.rl("research_sync"));

    // Written as the record's CODEC gives it in NBT.
    private static final StreamCodec<RegistryFriendlyByteBuf, ResearchSyncPayload> STREAM_CODEC =
            ByteBufCodecs.fromCodecWithRegistries(PlayerResearchRecord.CODEC)
                    .map(ResearchSyncPayload::new, ResearchSyncPayload::record);

    public static void register(RegisterPayloadHandlersEvent event) {
        // The payload is registered under protocol version "1" and only in the server-to-client
        // direction.
        event.registrar("1").playToClient(TYPE, STREAM_CODEC, ResearchSyncPayload::handle);
    }

    private static void handle(ResearchSyncPayload payload, IPayloadContext context) {
        // setData swaps in the whole record rather than merging it, so anything missing from the
        // sent record is gone locally.
        context.player().setData(TTAttachments.PLAYER_RESEARCH, payload.record());
    }

    @Override
    public Type<ResearchSyncPayload> type() {
        return TYPE;
    }
}
