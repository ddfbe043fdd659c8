/*
 * A flux rift entity whose size sets a list of outline points, a quarter block apart on a vertical
 * line through the entity.
 */
package com.cytevia.thaumaturge.content.entity;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityFluxRift extends Entity {
    /**
     * Vertical gap between neighbouring outline points.
     */
    private static final double POINT_SPACING = 0.25D;

    /** The rift's centre line relative to the entity, one point per size step; rebuilt by resize. */
    public List<Vec3> outline = List.of();
    /**
     * Not saved or synced, so a new or reloaded rift has size 0 and an empty outline until resize
     * runs.
     */
    private int size;

    public EntityFluxRift(EntityType<? extends EntityFluxRift> type, Level level) {
        super(type, level);
    }

    public int currentSize() {
        return size;
    }

    /** Sets the size and lays the outline out as a vertical line centred on the entity. */
    public void resize(int size) {
        this.size = size;
        // Example: size 3 gives offsets (0 - 1) * 0.25 = -0.25, then 0 and 0.25. A size of 0 or
        // less gives an empty list.
        outline = IntStream.range(0, size)
                .mapToObj(i -> new Vec3(0.0D, (i - (size - 1) / 2.0D) * POINT_SPACING, 0.0D))
                .toList();
    }

    /**
     * No synced fields are defined, so clients get neither size nor outline through entity data.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    // The rift keeps no saved state of its own.
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
