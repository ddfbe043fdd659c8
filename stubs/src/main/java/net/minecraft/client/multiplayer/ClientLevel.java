// Stand-in for Minecraft's ClientLevel: the client-side level; no-arg ctor gives an overworld over every static registry.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { this(Level.OVERWORLD, RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)); }

    public ClientLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) {
        super(dimension, registryAccess, true);
    }
}
