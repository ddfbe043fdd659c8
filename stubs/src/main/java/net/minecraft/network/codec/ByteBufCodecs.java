// Stand-in for Minecraft's ByteBufCodecs: the stream codec a codec-only value is synced through.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    private ByteBufCodecs() {
    }

    // Sent as NBT, like the game does for values that only have a codec.
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return StreamCodec.of((b, v) -> b.writeNbt(codec.encodeStart(ops(b), v).getOrThrow()), b -> codec.parse(ops(b), b.readNbt()).getOrThrow());
    }

    private static DynamicOps<Tag> ops(RegistryFriendlyByteBuf b) { return b.registryAccess().createSerializationContext(NbtOps.INSTANCE); }
}
