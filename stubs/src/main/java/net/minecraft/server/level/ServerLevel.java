// Stand-in for Minecraft's ServerLevel: a server-side level with saved data and the server's PvP setting.
// new ServerLevel() is an overworld over every static registry; new ServerLevel(dimension, registryAccess) picks both.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements WorldGenLevel {
    private final DimensionDataStorage dataStorage;
    /**
     * The game reads this setting from the server, not the level; here each level keeps its own
     * flag, starting true.
     */
    private boolean pvpAllowed = true;

    public ServerLevel() { this(Level.OVERWORLD, RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY)); }

    public ServerLevel(ResourceKey<Level> dimension, RegistryAccess registryAccess) {
        super(dimension, registryAccess, false);
        this.dataStorage = new DimensionDataStorage(registryAccess);
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    @Override
    public ServerLevel getLevel() { return this; }

    public boolean isPvpAllowed() { return pvpAllowed; }

    public void setPvpAllowed(boolean pvpAllowed) { this.pvpAllowed = pvpAllowed; }
}
