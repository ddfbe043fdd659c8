// Stand-in for NeoForge's NewRegistryEvent: mods add their own registries; the loader puts them in the root registry.
package net.neoforged.neoforge.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class NewRegistryEvent extends Event implements IModBusEvent {
    private final List<Registry<?>> registries;

    /**
     * The event adds to the list it is given, so the caller sees each registry at once; NeoForge's
     * event keeps its own list.
     */
    public NewRegistryEvent(List<Registry<?>> registries) { this.registries = registries; }

    public void register(Registry<?> registry) { registries.add(registry); }
}
