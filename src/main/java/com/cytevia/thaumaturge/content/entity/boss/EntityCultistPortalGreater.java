/*
 * The greater cultist portal mob, a plain Mob with nothing added to it.
 */
package com.cytevia.thaumaturge.content.entity.boss;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EntityCultistPortalGreater extends Mob {
    public EntityCultistPortalGreater(EntityType<? extends EntityCultistPortalGreater> type, Level level) {
        super(type, level);
    }
}
