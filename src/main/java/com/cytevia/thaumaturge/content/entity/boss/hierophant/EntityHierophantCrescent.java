/*
 * The hierophant's crescent spell entity; all its state and behaviour live in
 * AbstractHierophantSpell.
 */
package com.cytevia.thaumaturge.content.entity.boss.hierophant;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityHierophantCrescent extends AbstractHierophantSpell {
    public EntityHierophantCrescent(EntityType<? extends EntityHierophantCrescent> type, Level level) {
        super(type, level);
    }
}
