// Stand-in for Minecraft's DamageSource: what caused damage and the entity responsible.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public class DamageSource {
    private final @Nullable Entity causingEntity;

    /**
     * Drops directEntity, which the game's DamageSource keeps and returns.
     */
    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId) { this(msgId, null, null); }

    public @Nullable Entity getEntity() { return causingEntity; }
}
