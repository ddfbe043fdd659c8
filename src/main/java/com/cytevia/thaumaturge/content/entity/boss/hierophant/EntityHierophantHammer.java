/*
 * The hierophant's hammer spell entity; everything it has comes from AbstractHierophantSpell.
 */
package com.cytevia.thaumaturge.content.entity.boss.hierophant;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityHierophantHammer extends AbstractHierophantSpell {
    public EntityHierophantHammer(EntityType<? extends EntityHierophantHammer> type, Level level) {
        super(type, level);
    }
}
