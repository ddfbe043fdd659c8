/*
 * Tracks one request for golems to bring an item stack to a seal, a block face or an entity, along
 * with the task serving it and when it lapses. An order lives 200 ticks from creation while
 * unclaimed. Both assign and release push expiry to 2400 ticks past the current game time.
 * Equality and hashing use the destination, batch, count and item components, which is what lets
 * GolemDispatch spot duplicate requests.
 */
package com.cytevia.thaumaturge.api.golems;

import com.cytevia.thaumaturge.api.golems.seals.ISealEntity;
import com.cytevia.thaumaturge.api.golems.tasks.Task;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class SupplyOrder {

    private static final long UNCLAIMED_LIFETIME_TICKS = 200L;
    private static final long ASSIGNED_LIFETIME_TICKS = 2400L;

    private final Level level;
    private final ItemStack wanted;
    private Destination destination;
    private int batch;

    private @Nullable Task servingTask;
    /**
     * Absolute game tick: an order made at tick 1000 expires at 1200, and assigning it at tick
     * 1100 moves that to 3500.
     */
    private long expiresAt;
    private boolean spent;

    SupplyOrder(Level level, ItemStack wanted, Destination destination, int batch) {
        this.level = level;
        // Copied so later edits to the caller's stack cannot change this order's count or
        // components, and therefore its equality.
        this.wanted = wanted.copy();
        this.destination = destination;
        this.batch = batch;
        this.expiresAt = level.getGameTime() + UNCLAIMED_LIFETIME_TICKS;
    }

    static Destination toSeal(ISealEntity seal) {
        return new Destination(seal, null, null, null);
    }

    static Destination toBlock(BlockPos pos, Direction face) {
        return new Destination(null, pos.immutable(), face, null);
    }

    static Destination toEntity(Entity entity) {
        return new Destination(null, null, null, entity);
    }

    public ItemStack wanted() {
        return wanted;
    }

    public @Nullable ISealEntity requestingSeal() {
        return destination.seal();
    }

    public @Nullable BlockPos destinationBlock() {
        return destination.pos();
    }

    public @Nullable Direction destinationFace() {
        return destination.face();
    }

    public @Nullable Entity recipient() {
        return destination.entity();
    }

    public int batch() {
        return batch;
    }

    public long expiresAt() {
        return expiresAt;
    }

    public @Nullable Task servingTask() {
        return servingTask;
    }

    /**
     * Links both ways: the order records the task and the task is told through serveOrder, then
     * the order gets the longer lifetime.
     */
    public void assign(Task task) {
        this.servingTask = task;
        task.serveOrder(this);
        prolong();
    }

    public void release() {
        Task served = this.servingTask;
        // Clears the task's link only when it still points here, so a task that has already moved
        // on to another order keeps that one.
        if (served != null && served.servedOrder() == this) {
            served.serveOrder(null);
        }
        this.servingTask = null;
        prolong();
    }

    public boolean isSpent() {
        return spent;
    }

    public void markSpent() {
        this.spent = true;
    }

    void prolong() {
        this.expiresAt = level.getGameTime() + ASSIGNED_LIFETIME_TICKS;
    }

    void pointServingTask(@Nullable Task task) {
        this.servingTask = task;
    }

    void rebatch(int number) {
        this.batch = number;
    }

    void moveBlock(@Nullable BlockPos pos) {
        this.destination = new Destination(destination.seal(), pos, destination.face(), destination.entity());
    }

    void moveFace(@Nullable Direction face) {
        this.destination = new Destination(destination.seal(), destination.pos(), face, destination.entity());
    }

    void clearSpent() {
        this.spent = false;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SupplyOrder order && batch == order.batch
                && wanted.getCount() == order.wanted.getCount()
                && destination.sameAs(order.destination)
                && ItemStack.isSameItemSameComponents(wanted, order.wanted);
    }

    @Override
    public int hashCode() {
        return Objects.hash(destination.identityHash(), destination.face(), batch, wanted.getCount(),
                ItemStack.hashItemAndComponents(wanted));
    }

    record Destination(@Nullable ISealEntity seal, @Nullable BlockPos pos, @Nullable Direction face, @Nullable Entity entity) {

        /**
         * Seal destinations match by seal position alone, entity destinations by the same entity
         * object, and the rest by face and block position. A seal destination never matches a
         * non-seal one.
         */
        boolean sameAs(Destination other) {
            if (seal == null && other.seal == null) {
                if (entity == null && other.entity == null) {
                    return face == other.face && Objects.equals(pos, other.pos);
                }
                return entity == other.entity;
            }
            return seal != null && other.seal != null && seal.pos().equals(other.seal.pos());
        }

        /**
         * Follows the same split as sameAs so that equal destinations hash alike: seal position
         * first, then entity identity, then block position.
         */
        int identityHash() {
            if (seal != null) {
                return seal.pos().hashCode();
            }
            if (entity != null) {
                return System.identityHashCode(entity);
            }
            return Objects.hashCode(pos);
        }
    }
}
