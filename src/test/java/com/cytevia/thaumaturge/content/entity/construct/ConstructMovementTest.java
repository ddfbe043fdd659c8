/*
 * Checks that ConstructLookControl limits how far the head turns, and that StationaryNavigation
 * accepts a move without ever moving the mob. An EntityTaintSeed on the ground serves as the mob
 * for both checks.
 */
package com.cytevia.thaumaturge.content.entity.construct;

import static org.junit.jupiter.api.Assertions.*;
import com.cytevia.thaumaturge.content.entity.EntityTaintSeed;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ConstructMovementTest {
    @Test
    void constructTurnsWithinHeadLimitsAndNeverWalks() {
        ServerLevel level = new ServerLevel();
        var mob = new EntityTaintSeed(EntityType.Builder.<EntityTaintSeed>of(EntityTaintSeed::new, MobCategory.MISC)
                .sized(1, 1).build("test_construct"), level);
        mob.setOnGround(true);
        var look = new ConstructLookControl(mob);
        // Looking due east is yaw -90; the 90 degree request is capped at the mob's 10.
        look.setLookAt(10, 0.85, 0, 90, 90);
        look.tick();
        // The head ends at -10, not at the -90 of the target, so a single tick applied the cap.
        assertEquals(-10, mob.yHeadRot, 1e-6);

        var navigation = new StationaryNavigation(mob, level);
        // moveTo still returns true, yet after a navigation tick the mob remains at the origin.
        assertTrue(navigation.moveTo(5, 0, 0, 1.0));
        navigation.tick();
        assertEquals(Vec3.ZERO, mob.position());
    }
}
