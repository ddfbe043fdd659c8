/*
 * A taint seed mob that adds nothing to Mob; the prime seed extends it.
 */
package com.cytevia.thaumaturge.content.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EntityTaintSeed extends Mob {
    public EntityTaintSeed(EntityType<? extends EntityTaintSeed> type, Level level) {
        super(type, level);
    }
}
