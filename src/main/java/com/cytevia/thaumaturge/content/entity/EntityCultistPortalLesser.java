/*
 * A lesser cultist portal mob that counts ticks while it is switched active.
 */
package com.cytevia.thaumaturge.content.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EntityCultistPortalLesser extends Mob {
    /** Ticks spent active; drives the portal's opening animation. */
    public int activeCounter;
    /**
     * Neither saved nor synced here, so it starts false on every new instance.
     */
    private boolean active;

    public EntityCultistPortalLesser(EntityType<? extends EntityCultistPortalLesser> type, Level level) {
        super(type, level);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void tick() {
        super.tick();
        if (active) {
            // The counter is never reset, even after the portal goes inactive again.
            activeCounter++;
        }
    }
}
