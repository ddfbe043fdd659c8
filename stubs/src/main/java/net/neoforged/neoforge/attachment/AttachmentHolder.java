// Stand-in for NeoForge's AttachmentHolder: keeps attachments and writes the serializable ones to NBT by registry id.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.jspecify.annotations.Nullable;

public abstract class AttachmentHolder implements IAttachmentHolder {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";

    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        T value = (T) attachments.get(type);
        if (value == null) {
            value = type.defaultValue.apply(this);
            attachments.put(type, value);
        }
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> @Nullable T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }

    // Null when nothing here is serializable.
    public @Nullable CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        attachments.forEach((type, value) -> {
            Tag saved = encode(provider, type, value);
            if (saved != null) {
                tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), saved);
            }
        });
        return tag.isEmpty() ? null : tag;
    }

    public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type != null && type.codec != null) {
                decode(provider, type, tag.get(key));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> @Nullable Tag encode(HolderLookup.Provider provider, AttachmentType<T> type, Object value) {
        Codec<T> codec = type.codec;
        return codec == null ? null
                : codec.encodeStart(provider.createSerializationContext(NbtOps.INSTANCE), (T) value).getOrThrow();
    }

    private <T> void decode(HolderLookup.Provider provider, AttachmentType<T> type, Tag saved) {
        attachments.put(type, type.codec.parse(provider.createSerializationContext(NbtOps.INSTANCE), saved).getOrThrow());
    }
}
