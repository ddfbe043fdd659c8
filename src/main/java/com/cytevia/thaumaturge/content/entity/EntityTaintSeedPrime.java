/*
 * The prime taint seed, a subtype of the taint seed with no behaviour of its own.
 */
package com.cytevia.thaumaturge.content.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityTaintSeedPrime extends EntityTaintSeed {
    public EntityTaintSeedPrime(EntityType<? extends EntityTaintSeedPrime> type, Level level) {
        super(type, level);
    }
}
