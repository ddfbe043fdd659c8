// Stand-in for NeoForge's PacketDistributor: sends play payloads; in process they cross through their stream codec.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(player, payload);
        for (CustomPacketPayload more : payloads) {
            deliver(player, more);
        }
    }

    // Encoded for the wire always; on a client the local client decodes it and runs its handler. A dedicated
    // server has no client in this process, so there the packet ends at the wire.
    private static <T extends CustomPacketPayload> void deliver(ServerPlayer player, T payload) {
        @SuppressWarnings("unchecked")
        CustomPacketPayload.Type<T> type = (CustomPacketPayload.Type<T>) payload.type();
        PayloadRegistrar.ToClient<T> entry = PayloadRegistrar.toClient(type);
        if (entry == null) {
            throw new IllegalStateException("Unregistered payload " + type.id());
        }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(player.level().registryAccess());
        entry.codec().encode(buf, payload);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            T received = entry.codec().decode(buf);
            entry.handler().handle(received, new IPayloadContext() {
                @Override public Player player() { return Minecraft.getInstance().player; }

                @Override
                public CompletableFuture<Void> enqueueWork(Runnable task) {
                    // The task runs at once on the calling thread, unlike NeoForge, which queues
                    // it for the receiving side's main thread.
                    task.run();
                    return CompletableFuture.completedFuture(null);
                }
            });
        }
    }
}
