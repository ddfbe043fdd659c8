// Stand-in for Minecraft's Player: a player entity with its cloak and bob tracking; subclasses pass their level.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public double xCloakO, yCloakO, zCloakO, xCloak, yCloak, zCloak;
    public float oBob, bob;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    @Override
    public void baseTick() {
        super.baseTick();
        oBob = bob;
        xCloakO = xCloak;
        yCloakO = yCloak;
        zCloakO = zCloak;
        double dx = getX() - xCloak, dy = getY() - yCloak, dz = getZ() - zCloak;
        if (Math.abs(dx) > 10.0D || Math.abs(dy) > 10.0D || Math.abs(dz) > 10.0D) {
            xCloakO = xCloak = getX();
            yCloakO = yCloak = getY();
            zCloakO = zCloak = getZ();
        } else {
            xCloak += dx * 0.25D;
            yCloak += dy * 0.25D;
            zCloak += dz * 0.25D;
        }
    }

    /**
     * Always true in this stub; Minecraft refuses when both players are on a team that has
     * friendly fire off.
     */
    public boolean canHarmPlayer(Player other) { return true; }
}
