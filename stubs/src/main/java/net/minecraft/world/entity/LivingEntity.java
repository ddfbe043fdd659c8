// Stand-in for Minecraft's LivingEntity: health, item use and body/head rotations with their previous values.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    protected int fallFlyTicks;
    private float health;
    private @Nullable InteractionHand usingHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    public abstract HumanoidArm getMainArm();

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

    // A living entity looks where its head points.
    @Override
    public float getViewYRot(float partialTick) { return partialTick == 1.0F ? yHeadRot : Mth.lerp(partialTick, yHeadRotO, yHeadRot); }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0.0F; }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Mth.clamp(health, 0.0F, getMaxHealth()); }

    // The vanilla base of the max health attribute; subclasses override for their own.
    public float getMaxHealth() { return 20.0F; }

    public int getFallFlyingTicks() { return fallFlyTicks; }

    public void startUsingItem(InteractionHand hand) { usingHand = hand; }

    public void stopUsingItem() { usingHand = null; }

    public boolean isUsingItem() { return usingHand != null; }

    public InteractionHand getUsedItemHand() { return usingHand != null ? usingHand : InteractionHand.MAIN_HAND; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) setHealth(tag.getFloat("Health")); }
}
