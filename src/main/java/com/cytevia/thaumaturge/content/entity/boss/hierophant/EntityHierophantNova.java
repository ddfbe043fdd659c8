/*
 * The hierophant's nova spell entity, adding nothing to AbstractHierophantSpell.
 */
package com.cytevia.thaumaturge.content.entity.boss.hierophant;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityHierophantNova extends AbstractHierophantSpell {
    public EntityHierophantNova(EntityType<? extends EntityHierophantNova> type, Level level) {
        super(type, level);
    }
}
