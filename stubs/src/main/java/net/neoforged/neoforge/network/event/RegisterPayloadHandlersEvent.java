// Stand-in for NeoForge's RegisterPayloadHandlersEvent: hands out registrars for a mod's payloads.
package net.neoforged.neoforge.network.event;

import java.util.List;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    private final List<CustomPacketPayload.Type<?>> registered;

    public RegisterPayloadHandlersEvent(List<CustomPacketPayload.Type<?>> registered) { this.registered = registered; }

    // One process: both sides share every version.
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(registered); }
}
