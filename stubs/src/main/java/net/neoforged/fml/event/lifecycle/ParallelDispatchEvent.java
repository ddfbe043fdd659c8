// Stand-in for FML's ParallelDispatchEvent: setup event whose enqueued work runs after every listener returned.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            runnable.run();
            done.complete(null);
        });
        return done;
    }

    // Stand-in only: the loader runs the queue in order on its thread; a failure propagates.
    public void runEnqueuedWork() { work.forEach(Runnable::run); work.clear(); }
}
