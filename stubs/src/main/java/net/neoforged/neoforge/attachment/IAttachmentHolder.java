// Stand-in for NeoForge's IAttachmentHolder: typed data attached to an entity, chunk or level.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import org.jspecify.annotations.Nullable;

public interface IAttachmentHolder {
    <T> T getData(AttachmentType<T> type);

    <T> @Nullable T setData(AttachmentType<T> type, T data);

    default <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }

    default <T> @Nullable T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }
}
