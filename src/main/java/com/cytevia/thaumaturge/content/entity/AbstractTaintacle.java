/*
 * Gives the taint tentacle mobs a common parent type that adds nothing beyond Mob.
 */
package com.cytevia.thaumaturge.content.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Base of the taint tentacles. */
public abstract class AbstractTaintacle extends Mob {
    protected AbstractTaintacle(EntityType<? extends AbstractTaintacle> type, Level level) {
        super(type, level);
    }
}
