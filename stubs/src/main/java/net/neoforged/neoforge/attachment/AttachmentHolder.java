// Stand-in for NeoForge's AttachmentHolder: keeps attachments, making each from its default on first read.
package net.neoforged.neoforge.attachment;

import java.util.*;
import org.jspecify.annotations.Nullable;

/**
 * Unlike NeoForge's holder, there is no hasData, removeData or serialization; attachments live
 * only in memory.
 */
public abstract class AttachmentHolder implements IAttachmentHolder {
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
}
