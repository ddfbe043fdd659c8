/*
 * An entity for a spell's lingering cloud that, beyond the base Entity, defines no synced data,
 * stores nothing and has no behaviour of its own.
 */
package com.cytevia.thaumaturge.content.spell.carrier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A spell's lingering cloud. */
public class SpellCloud extends Entity {
    public SpellCloud(EntityType<? extends SpellCloud> type, Level level) {
        super(type, level);
    }

    /**
     * Nothing is defined here, so clients learn only what the base Entity syncs.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    // Keeps no saved state of its own.
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
