// Stand-in for Minecraft's Player: a player entity with its cloak and bob tracking; subclasses pass their level.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public double xCloakO;
    public double yCloakO;
    public double zCloakO;
    public double xCloak;
    public double yCloak;
    public double zCloak;
    public float oBob;
    public float bob;
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    // The cloak trails the body by a quarter of the gap each tick and snaps back when far behind.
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

    @Override
    public HumanoidArm getMainArm() { return mainArm; }

    public void setMainArm(HumanoidArm mainArm) { this.mainArm = mainArm; }

    // With no scoreboard teams in the stand-in, only the server's PvP setting (ServerPlayer) can forbid harm.
    public boolean canHarmPlayer(Player other) { return true; }
}
