/*
 * Stores golem work in static maps keyed by seal id or by level, creating each level's map or list
 * on first use. The instance methods answer GolemDispatch from those same maps.
 */
package com.cytevia.thaumaturge.content.golem;

import com.cytevia.thaumaturge.api.golems.GolemDispatch;
import com.cytevia.thaumaturge.api.golems.SupplyOrder;
import com.cytevia.thaumaturge.api.golems.seals.ISealEntity;
import com.cytevia.thaumaturge.api.golems.seals.SealPos;
import com.cytevia.thaumaturge.api.golems.seals.SealType;
import com.cytevia.thaumaturge.api.golems.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * The mod's golem work state behind GolemDispatch: seal types by id, and per level the placed seals, the posted
 * tasks and the supply queue. The state is static so seal code reaches it without the bound instance; levels are
 * weak keys, so an unloaded level's work goes with it.
 */
public final class GolemWorkBindings implements GolemDispatch.Bindings {

    /**
     * A concurrent map, so registration and lookup need no outer lock.
     */
    private static final Map<ResourceLocation, SealType> SEAL_TYPES = new ConcurrentHashMap<>();
    // Client and server levels may be reached from their own threads, so each map is synchronized.
    private static final Map<Level, Map<SealPos, ISealEntity>> SEALS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Only the outer map is synchronized; the per-level lists it hands out are plain ArrayLists.
     */
    private static final Map<Level, List<Task>> TASKS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Level, List<SupplyOrder>> QUEUES = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * A later type with the same id replaces the earlier one.
     */
    public static void registerSealType(SealType type) {
        SEAL_TYPES.put(type.id(), type);
    }

    /**
     * A seal placed where another sits replaces it.
     */
    public static void placeSeal(Level level, ISealEntity seal) {
        // Example: placing two seals at one position keeps only the second.
        SEALS.computeIfAbsent(level, unused -> new HashMap<>()).put(seal.pos(), seal);
    }

    /**
     * The tasks posted to the level, oldest first; the live list, for the golems that take them.
     */
    public static List<Task> tasks(Level level) {
        // Creates and stores an empty list the first time a level asks for its tasks.
        return TASKS.computeIfAbsent(level, unused -> new ArrayList<>());
    }

    @Override
    public Optional<SealType> sealType(ResourceLocation id) {
        return Optional.ofNullable(SEAL_TYPES.get(id));
    }

    @Override
    public @Nullable ISealEntity sealAt(Level level, SealPos pos) {
        // A lookup never creates a level's entry; an unknown level or position gives null.
        return SEALS.getOrDefault(level, Map.of()).get(pos);
    }

    @Override
    public void postTask(Level level, Task task) {
        // Appends to the end, so the list stays oldest first.
        tasks(level).add(task);
    }

    /**
     * The live list: GolemDispatch trims and appends to it in place.
     */
    @Override
    public List<SupplyOrder> supplyQueue(Level level) {
        // Every caller for a level gets this same list, created empty on first use.
        return QUEUES.computeIfAbsent(level, unused -> new ArrayList<>());
    }
}
