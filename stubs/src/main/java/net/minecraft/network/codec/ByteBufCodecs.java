// Stand-in for Minecraft's ByteBufCodecs: stream codecs for primitives, NBT, codec-backed values and lists.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = StreamCodec.of(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean);
    public static final StreamCodec<FriendlyByteBuf, Integer> INT = StreamCodec.of(FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt);
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
    public static final StreamCodec<FriendlyByteBuf, Float> FLOAT = StreamCodec.of(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
    public static final StreamCodec<FriendlyByteBuf, Double> DOUBLE = StreamCodec.of(FriendlyByteBuf::writeDouble, FriendlyByteBuf::readDouble);
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
    public static final StreamCodec<FriendlyByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of(FriendlyByteBuf::writeNbt, FriendlyByteBuf::readNbt);

    private ByteBufCodecs() {
    }

    // Sent as NBT, like the game does for values that only have a codec.
    public static <T> StreamCodec<FriendlyByteBuf, T> fromCodec(Codec<T> codec) { return viaNbt(codec, b -> NbtOps.INSTANCE); }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return viaNbt(codec, b -> b.registryAccess().createSerializationContext(NbtOps.INSTANCE));
    }

    private static <B extends FriendlyByteBuf, T> StreamCodec<B, T> viaNbt(Codec<T> codec, Function<B, DynamicOps<Tag>> ops) {
        return StreamCodec.of((b, v) -> b.writeNbt(codec.encodeStart(ops.apply(b), v).getOrThrow()),
                b -> codec.parse(ops.apply(b), b.readNbtTag()).getOrThrow());
    }

    public static <B extends FriendlyByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> element) {
        return StreamCodec.of((b, c) -> {
            b.writeVarInt(c.size());
            c.forEach(v -> element.encode(b, v));
        }, b -> {
            int size = b.readVarInt();
            C c = factory.apply(size);
            for (int i = 0; i < size; i++) c.add(element.decode(b));
            return c;
        });
    }

    public static <B extends FriendlyByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> collection(ArrayList::new, element);
    }
}
