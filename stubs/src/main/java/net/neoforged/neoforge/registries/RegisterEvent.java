// Stand-in for NeoForge's RegisterEvent: posted once per registry; entries registered for it go in.
package net.neoforged.neoforge.registries;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import org.jspecify.annotations.Nullable;

public class RegisterEvent extends Event implements IModBusEvent {
    private final Registry<?> registry;
    private final List<ResourceLocation> registered;

    // registered receives each id added here (the loader lists them).
    public RegisterEvent(Registry<?> registry, List<ResourceLocation> registered) {
        this.registry = registry;
        this.registered = registered;
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
        return key.equals(registry.key()) ? (Registry<T>) registry : null;
    }

    // Ignored unless key is this event's registry, as in NeoForge.
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> value) {
        Registry<T> target = getRegistry(key);
        if (target != null) {
            Registry.register(target, id, value.get());
            registered.add(id);
        }
    }
}
