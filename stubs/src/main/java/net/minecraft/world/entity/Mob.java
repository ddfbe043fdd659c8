// Stand-in for Minecraft's Mob: an AI-driven living entity with look control and navigation.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected LookControl lookControl;
    protected PathNavigation navigation;
    private boolean persistenceRequired, noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        lookControl = new LookControl(this);
        navigation = createNavigation(level);
    }

    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    @Override
    public void tick() {
        super.tick();
        // Here tick runs navigation and look control directly. Minecraft drives them from its AI
        // step, together with goals and move control.
        if (!level().isClientSide() && !noAi) {
            navigation.tick();
            lookControl.tick();
        }
    }

    public int getHeadRotSpeed() { return 10; }

    public int getMaxHeadXRot() { return 40; }

    public void setNoAi(boolean noAi) { this.noAi = noAi; }

    public void setPersistenceRequired() { persistenceRequired = true; }
}
