/*
 * A mob whose drawn size is set from outside and eased between ticks for rendering.
 */
package com.cytevia.thaumaturge.content.taint.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EntityTaintSpore extends Mob {
    private float displaySize;
    private float displaySizeO;

    public EntityTaintSpore(EntityType<? extends EntityTaintSpore> type, Level level) {
        super(type, level);
    }

    public void setDisplaySize(float size) {
        displaySize = size;
    }

    /** The drawn size, eased from last tick's value to this tick's. */
    public float getDisplaySize(float partialTick) {
        // Example: with a size of 1.0 last tick, 2.0 now and partialTick 0.25, the drawn size is
        // 1.25.
        return Mth.lerp(partialTick, displaySizeO, displaySize);
    }

    @Override
    public void tick() {
        // The copy is made before super.tick, so a size set during this tick becomes the new
        // target while the old one stays the start of the ease.
        displaySizeO = displaySize;
        super.tick();
    }
}
