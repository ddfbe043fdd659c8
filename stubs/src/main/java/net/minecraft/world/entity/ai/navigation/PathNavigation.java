// Stand-in for Minecraft's PathNavigation: holds a target and walks the mob straight at it while the path may advance.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    protected @Nullable BlockPos targetPos;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    protected abstract boolean canUpdatePath();

    public boolean moveTo(double x, double y, double z, double speed) {
        targetPos = BlockPos.containing(x, y, z);
        speedModifier = speed;
        // Always true here; Minecraft returns false when no path is found.
        return true;
    }

    public void tick() {
        if (targetPos == null || !canUpdatePath()) return;
        Vec3 target = new Vec3(targetPos.getX() + 0.5D, targetPos.getY(), targetPos.getZ() + 0.5D);
        Vec3 delta = target.subtract(mob.position());
        double distance = delta.length();
        if (distance <= speedModifier) {
            mob.setPos(target);
            stop();
        } else {
            // The mob slides straight at the target, through blocks, with no pathfinding.
            mob.setPos(mob.position().add(delta.scale(speedModifier / distance)));
        }
    }

    public void stop() { targetPos = null; }

}
