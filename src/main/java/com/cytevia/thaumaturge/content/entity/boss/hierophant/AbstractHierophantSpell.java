/*
 * Parent of the hierophant's spell entities. It holds a showcase age for drawing and has no synced
 * or saved data.
 */
package com.cytevia.thaumaturge.content.entity.boss.hierophant;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Base of the hierophant's spell entities. */
public abstract class AbstractHierophantSpell extends Entity {
    /**
     * Not saved; it stays 0 until setShowcaseAge is called.
     */
    private int showcaseAge;

    protected AbstractHierophantSpell(EntityType<? extends AbstractHierophantSpell> type, Level level) {
        super(type, level);
    }

    /** The fixed age a showcased spell is drawn at. */
    public int showcaseAge() {
        return showcaseAge;
    }

    public void setShowcaseAge(int age) {
        showcaseAge = age;
    }

    /**
     * No entity data is defined, so nothing of the spell reaches clients through it.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    // Spells are short-lived and keep no saved state.
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
