/*
 * Ground navigation whose canUpdatePath always returns false, so inherited navigation logic
 * neither creates nor advances paths.
 */
package com.cytevia.thaumaturge.content.entity.construct;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

final class StationaryNavigation extends GroundPathNavigation {
    StationaryNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean canUpdatePath() {
        return false;
    }
}
