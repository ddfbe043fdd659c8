/*
 * Adapts a GolemHelper.Bindings to the GolemDispatch.Bindings contract by mapping each call onto
 * its GolemHelper counterpart. The supply queue is handed back as the same list object under a
 * cast.
 */
package com.cytevia.thaumaturge.api.golems;

import com.cytevia.thaumaturge.api.golems.seals.ISealEntity;
import com.cytevia.thaumaturge.api.golems.seals.SealPos;
import com.cytevia.thaumaturge.api.golems.seals.SealType;
import com.cytevia.thaumaturge.api.golems.tasks.Task;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

@Deprecated(since = "1.1.0", forRemoval = true)
final class LegacyDispatchBindings implements GolemDispatch.Bindings {

    private final GolemHelper.Bindings legacy;

    LegacyDispatchBindings(GolemHelper.Bindings legacy) {
        this.legacy = legacy;
    }

    @Override
    public Optional<SealType> sealType(ResourceLocation id) {
        return legacy.sealType(id);
    }

    @Override
    public @Nullable ISealEntity sealAt(Level level, SealPos pos) {
        return legacy.getSealEntity(level, pos);
    }

    @Override
    public void postTask(Level level, Task task) {
        legacy.addGolemTask(level, task);
    }

    /**
     * No element check happens at the cast, and GolemDispatch.enqueue both reads this list as
     * orders and adds to it, so it must hold only SupplyOrder instances.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<SupplyOrder> supplyQueue(Level level) {
        // Unchecked view of the legacy request list as a list of supply orders.
        return (List<SupplyOrder>) (List) legacy.getProvisionRequests(level);
    }
}
