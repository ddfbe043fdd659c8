// Stand-in for NeoForge's MobDespawnEvent: asks whether a mob may despawn; a result overrides the default check.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Mob;

public class MobDespawnEvent extends LivingEvent {
    private Result result = Result.DEFAULT;

    public MobDespawnEvent(Mob mob) { super(mob); }

    @Override public Mob getEntity() { return (Mob) super.getEntity(); }

    public Result getResult() { return result; }

    public void setResult(Result result) { this.result = result; }

    public enum Result {
        ALLOW,
        DEFAULT,
        DENY
    }
}
