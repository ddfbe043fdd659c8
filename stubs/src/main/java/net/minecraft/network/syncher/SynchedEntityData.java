// Stand-in for Minecraft's SynchedEntityData: an entity's synced data; this stand-in defines no synced values.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Entity entity;

    SynchedEntityData(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }

    public static class Builder {
        private final Entity entity;

        public Builder(Entity entity) { this.entity = entity; }

        public SynchedEntityData build() { return new SynchedEntityData(entity); }
    }
}
