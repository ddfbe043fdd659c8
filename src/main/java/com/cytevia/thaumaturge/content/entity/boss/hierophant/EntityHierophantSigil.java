/*
 * The hierophant's sigil spell entity, with no state beyond AbstractHierophantSpell.
 */
package com.cytevia.thaumaturge.content.entity.boss.hierophant;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityHierophantSigil extends AbstractHierophantSpell {
    public EntityHierophantSigil(EntityType<? extends EntityHierophantSigil> type, Level level) {
        super(type, level);
    }
}
