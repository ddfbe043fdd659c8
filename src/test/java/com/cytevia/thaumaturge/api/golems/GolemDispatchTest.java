/*
 * Tests GolemDispatch: lookups for seal types and seals, task posting, the supply-order queue and
 * the adapter over the legacy bindings. Seals and tasks are stored per level in GolemWorkBindings,
 * and a client level is ignored both for tasks and for orders. Orders for the same target and
 * stack merge, the queue keeps at most 1000 orders, and assigning or releasing an order moves its
 * expiry to 2400 ticks after the current time.
 */
package com.cytevia.thaumaturge.api.golems;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.thaumaturge.api.golems.seals.*;
import com.cytevia.thaumaturge.api.golems.tasks.Task;
import com.cytevia.thaumaturge.content.golem.GolemWorkBindings;
import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class GolemDispatchTest {
    static final ResourceLocation FETCH = ResourceLocation.parse("test:fetch");
    static final BlockPos POS = new BlockPos(1, 2, 3);
    /**
     * Each call returns a new SealPos, so lookups depend on SealPos comparing by value.
     */
    static final ISealEntity SEAL = () -> new SealPos(POS, UP);
    final ServerLevel level = new ServerLevel();
    final ItemStack four = new ItemStack(Items.EMERALD, 4);

    @Test
    void sealsAndTasks() {
        StandInLoader.load();
        GolemWorkBindings.registerSealType(new SealType(FETCH, Items.EMERALD));
        GolemWorkBindings.placeSeal(level, SEAL);
        assertSame(Items.EMERALD, GolemDispatch.sealItem(FETCH).getItem());
        // An unknown seal type gives the ItemStack.EMPTY instance itself.
        assertSame(ItemStack.EMPTY, GolemDispatch.sealItem(ResourceLocation.parse("test:none")));
        assertSame(SEAL, GolemDispatch.sealAt(level, new SealPos(POS, UP)).get());
        Task task = new Task();
        GolemDispatch.postTask(level, task);
        ClientLevel client = new ClientLevel();
        GolemDispatch.postTask(client, task);
        // A task posted to a client level is dropped.
        assertTrue(GolemWorkBindings.tasks(level).equals(List.of(task)) && GolemWorkBindings.tasks(client).isEmpty());
    }

    @Test
    void ordersMergeAndCapAt1000() {
        ServerPlayer golem = new ServerPlayer(level);
        SupplyOrder toSeal = GolemDispatch.orderSupply(level, SEAL, four).get();
        // A different seal object at the same position and face merges into the existing order.
        assertSame(toSeal, GolemDispatch.orderSupply(level, () -> new SealPos(POS, UP), four).get());
        for (Direction face : List.of(NORTH, NORTH, SOUTH)) {
            GolemDispatch.orderSupply(level, POS, face, four);
            // The NORTH repeat and the second order for the same player merge, leaving one order
            // each for NORTH, SOUTH, the golem and the new player; with toSeal that makes 5.
            GolemDispatch.orderSupply(level, face == SOUTH ? new ServerPlayer(level) : golem, four.copy());
        }
        assertEquals(5, GolemDispatch.supplyQueue(level).size());
        // Ordering in a client level returns empty.
        assertTrue(GolemDispatch.orderSupply(new ClientLevel(), golem, four).isEmpty());
        // Batched orders never merge with one another, so the queue reaches 1005 entries.
        for (int batch = 1; batch <= 1000; batch++) {
            GolemDispatch.orderSupply(level, POS, UP, four, batch);
        }
        List<SupplyOrder> queue = GolemDispatch.supplyQueue(level);
        // Exactly batches 1 to 1000 remain, so the five older orders were dropped from the front
        // of the queue.
        assertEquals(List.of(1000, 1, 1000), List.of(queue.size(), queue.get(0).batch(), queue.get(999).batch()));
    }

    @Test
    void expiryAssignRelease() {
        SupplyOrder order = GolemDispatch.orderSupply(level, POS, UP, four).get(), other = GolemDispatch.orderSupply(level, POS, DOWN, four).get();
        // At level time 0, a new order expires at tick 200.
        assertEquals(200, order.expiresAt());
        advance(100);
        Task task = new Task();
        order.assign(task);
        // After 100 ticks, assigning sets the expiry to 100 + 2400 = 2500 and links the order and
        // the task both ways.
        assertEquals(List.of(2500L, order, task), List.of(order.expiresAt(), task.servedOrder(), order.servingTask()));
        // The task moves on to another order, while the first order still points at the task.
        task.serveOrder(other);
        advance(900);
        order.release();
        // Releasing at tick 1000 sets the expiry to 3400, and the task keeps its link to the other
        // order because it no longer serves this one.
        assertEquals(List.of(3400L, other), List.of(order.expiresAt(), task.servedOrder()));
        assertNull(order.servingTask());
        other.assign(task);
        // Releasing the order that the task currently serves also clears the task's link.
        other.release();
        assertNull(task.servedOrder());
    }

    /**
     * Ticks the level one tick at a time, so the game time moves forward by exactly ticks.
     */
    void advance(int ticks) {
        for (int tick = 0; tick < ticks; tick++) level.tick();
    }

    @Test
    void legacyBindings() {
        List<ProvisionRequest> requests = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        // Each adapter method forwards to the matching legacy call: postTask to addGolemTask,
        // sealAt to getSealEntity and supplyQueue to getProvisionRequests.
        LegacyDispatchBindings bindings = new LegacyDispatchBindings(new GolemHelper.Bindings() {
            public Optional<SealType> sealType(ResourceLocation id) { return Optional.empty(); }
            public ISealEntity getSealEntity(Level l, SealPos p) { return SEAL; }
            public void addGolemTask(Level l, Task task) { tasks.add(task); }
            public List<ProvisionRequest> getProvisionRequests(Level l) { return requests; }
        });
        bindings.postTask(level, new Task());
        assertTrue(tasks.size() == 1 && bindings.sealAt(level, null) == SEAL);
        // The supply queue is the very list the legacy bindings returned.
        assertSame(requests, bindings.supplyQueue(level));
    }
}
