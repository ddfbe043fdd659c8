// Stand-in for Minecraft's DamageSource: what caused damage (a message id and the entities involved).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public class DamageSource {
    private final String msgId;
    private final @Nullable Entity directEntity;
    private final @Nullable Entity causingEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId) { this(msgId, null, null); }

    public String getMsgId() { return msgId; }

    public @Nullable Entity getDirectEntity() { return directEntity; }

    public @Nullable Entity getEntity() { return causingEntity; }
}
