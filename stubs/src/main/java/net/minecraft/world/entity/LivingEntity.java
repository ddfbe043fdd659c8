// Stand-in for Minecraft's LivingEntity: health, item use and body/head rotations with their previous values.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    protected int fallFlyTicks;
    private float health;
    private @Nullable InteractionHand usingHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    /**
     * Always RIGHT in this stub; in Minecraft this method is abstract here and each entity type
     * supplies its own main arm.
     */
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }

    @Override
    public void baseTick() {
        super.baseTick();
        yBodyRotO = yBodyRot;
        yHeadRotO = yHeadRot;
    }

    @Override
    public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }

    @Override
    public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }

    @Override
    public float getViewYRot(float partialTick) { return partialTick == 1.0F ? yHeadRot : Mth.lerp(partialTick, yHeadRotO, yHeadRot); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }

    public float getMaxHealth() { return 20.0F; }

    public int getFallFlyingTicks() { return fallFlyTicks; }

    /**
     * This stub only records the hand. Minecraft also needs a non-empty stack in that hand and
     * starts counting use ticks.
     */
    public void startUsingItem(InteractionHand hand) { usingHand = hand; }

    public boolean isUsingItem() { return usingHand != null; }

    public InteractionHand getUsedItemHand() { return usingHand != null ? usingHand : InteractionHand.MAIN_HAND; }
}
