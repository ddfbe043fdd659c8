// Stand-in for NeoForge's PayloadRegistrar: registers play payloads (codec and client handler) by type.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import org.jspecify.annotations.Nullable;

/**
 * NeoForge's registrar also offers playToServer, playBidirectional, configuration payloads and
 * versioned or optional channels; here only client-bound play payloads exist, kept in one static
 * table for the process.
 */
public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, ToClient<?>> TO_CLIENT = new HashMap<>();

    private final List<CustomPacketPayload.Type<?>> registered;

    // registered receives each type added here (the loader lists them).
    public PayloadRegistrar(List<CustomPacketPayload.Type<?>> registered) { this.registered = registered; }

    public record ToClient<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                          IPayloadHandler<T> handler) {
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
                                                                         StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                                         IPayloadHandler<T> handler) {
        if (TO_CLIENT.putIfAbsent(type, new ToClient<>(codec, handler)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
        registered.add(type);
        return this;
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> @Nullable ToClient<T> toClient(CustomPacketPayload.Type<T> type) {
        return (ToClient<T>) TO_CLIENT.get(type);
    }
}
