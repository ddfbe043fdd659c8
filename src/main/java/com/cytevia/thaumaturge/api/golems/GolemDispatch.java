/*
 * Static entry point for golem features whose work is done by a Bindings implementation registered
 * through bind; the lookups, postTask and supplyQueue pass straight to BINDING.get(). On the
 * client, postTask does nothing and supply requests return empty. Every orderSupply overload
 * funnels into enqueue, which turns a destination, stack and batch into an order. If an equal
 * order is already queued, enqueue returns it; otherwise it trims the front of the bound queue and
 * appends the new order.
 */
package com.cytevia.thaumaturge.api.golems;

import com.cytevia.thaumaturge.api.ApiBinding;
import com.cytevia.thaumaturge.api.golems.seals.ISealEntity;
import com.cytevia.thaumaturge.api.golems.seals.SealPos;
import com.cytevia.thaumaturge.api.golems.seals.SealType;
import com.cytevia.thaumaturge.api.golems.tasks.Task;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class GolemDispatch {

    private static final int SUPPLY_QUEUE_LIMIT = 1000;
    /**
     * Batch number used when a caller gives none; batch takes part in order equality, so the same
     * stack under another batch counts as a separate order.
     */
    private static final int NO_BATCH = 0;

    private static final ApiBinding<Bindings> BINDING = new ApiBinding<>("GolemDispatch");

    private GolemDispatch() {
    }

    public static void bind(Bindings bindings) {
        BINDING.bind(bindings);
    }

    public static Optional<SealType> sealType(ResourceLocation id) {
        return BINDING.get().sealType(id);
    }

    public static ItemStack sealItem(ResourceLocation id) {
        // An unknown id gives ItemStack.EMPTY rather than an absent value, so callers need an
        // isEmpty check.
        return sealType(id).map(type -> new ItemStack(type.placer())).orElse(ItemStack.EMPTY);
    }

    public static Optional<ISealEntity> sealAt(Level level, SealPos pos) {
        return Optional.ofNullable(BINDING.get().sealAt(level, pos));
    }

    public static void postTask(Level level, Task task) {
        if (!level.isClientSide()) {
            BINDING.get().postTask(level, task);
        }
    }

    public static Optional<SupplyOrder> orderSupply(Level level, ISealEntity seal, ItemStack stack) {
        return enqueue(level, SupplyOrder.toSeal(seal), stack, NO_BATCH);
    }

    public static Optional<SupplyOrder> orderSupply(Level level, BlockPos pos, Direction face, ItemStack stack) {
        return orderSupply(level, pos, face, stack, NO_BATCH);
    }

    public static Optional<SupplyOrder> orderSupply(Level level, BlockPos pos, Direction face, ItemStack stack, int batch) {
        return enqueue(level, SupplyOrder.toBlock(pos, face), stack, batch);
    }

    public static Optional<SupplyOrder> orderSupply(Level level, Entity entity, ItemStack stack) {
        return orderSupply(level, entity, stack, NO_BATCH);
    }

    public static Optional<SupplyOrder> orderSupply(Level level, Entity entity, ItemStack stack, int batch) {
        return enqueue(level, SupplyOrder.toEntity(entity), stack, batch);
    }

    public static List<SupplyOrder> supplyQueue(Level level) {
        return BINDING.get().supplyQueue(level);
    }

    private static Optional<SupplyOrder> enqueue(Level level, SupplyOrder.Destination destination, ItemStack stack, int batch) {
        if (level.isClientSide()) {
            return Optional.empty();
        }

        SupplyOrder order = new ProvisionRequest(level, stack, destination, batch);
        List<SupplyOrder> queue = supplyQueue(level);
        // Order equality ignores expiry and the serving task, so a repeat request for the same
        // stack, count, destination and batch returns the order already queued instead of adding
        // one.
        for (SupplyOrder queued : queue) {
            if (queued.equals(order)) {
                return Optional.of(queued);
            }
        }

        // Removes enough of the oldest entries to leave room for one more: at 1000 queued,
        // overflow is 1 and one entry is dropped before the add; at 500 it is negative and nothing
        // is removed.
        int overflow = queue.size() - SUPPLY_QUEUE_LIMIT + 1;
        for (int index = 0; index < overflow && !queue.isEmpty(); index++) {
            queue.remove(0);
        }
        queue.add(order);
        return Optional.of(order);
    }

    public interface Bindings {

        Optional<SealType> sealType(ResourceLocation id);

        @Nullable ISealEntity sealAt(Level level, SealPos pos);

        void postTask(Level level, Task task);

        List<SupplyOrder> supplyQueue(Level level);
    }
}
