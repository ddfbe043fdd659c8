// Stand-in for NeoForge's AttachmentType: default value and optional codec of one attachment.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.*;
import org.jspecify.annotations.Nullable;

public final class AttachmentType<T> {
    final Function<IAttachmentHolder, T> defaultValue;
    final @Nullable Codec<T> codec;

    private AttachmentType(Builder<T> builder) {
        defaultValue = builder.defaultValue;
        codec = builder.codec;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(holder -> defaultValue.get());
    }

    public static final class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValue;
        private @Nullable Codec<T> codec;

        private Builder(Function<IAttachmentHolder, T> defaultValue) { this.defaultValue = defaultValue; }

        public Builder<T> serialize(Codec<T> codec) { this.codec = codec; return this; }

        // Only serializable attachments can be copied to the respawned player.
        public Builder<T> copyOnDeath() {
            if (codec == null) {
                throw new IllegalStateException("copyOnDeath needs a serializer");
            }
            // Nothing is recorded here, so the built type carries no copy-on-death flag, unlike
            // NeoForge, whose builder marks the type for copying.
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
