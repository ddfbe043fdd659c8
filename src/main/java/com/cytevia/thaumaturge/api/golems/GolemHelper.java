/*
 * Legacy entry point for golem work. bind wraps the caller's Bindings in a LegacyDispatchBindings
 * and installs that on GolemDispatch. The Bindings give seal type lookup, seal lookup by position,
 * task submission and the provision request list of each level.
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

/**
 * The older way to supply golem work; bindings given here are adapted onto GolemDispatch.
 */
@Deprecated(since = "1.1.0", forRemoval = true)
public final class GolemHelper {

    private GolemHelper() {}

    /**
     * Replaces whatever GolemDispatch was bound to.
     */
    public static void bind(Bindings legacy) {
        // Once this runs, the GolemWorkBindings bound in the mod constructor are no longer in use.
        GolemDispatch.bind(new LegacyDispatchBindings(legacy));
    }

    public interface Bindings {

        Optional<SealType> sealType(ResourceLocation id);

        /**
         * This may return null, so callers must check the result.
         */
        @Nullable ISealEntity getSealEntity(Level level, SealPos pos);

        void addGolemTask(Level level, Task task);

        /**
         * The live list, not a copy: GolemDispatch trims and appends to it in place.
         */
        List<ProvisionRequest> getProvisionRequests(Level level);
    }
}
