// Stand-in for Sable's SableEventPlatform: keeps the pre-physics-tick listeners and runs them per step.
package dev.ryanhcode.sable.platform;

import dev.ryanhcode.sable.api.event.SablePrePhysicsTickEvent;
import dev.ryanhcode.sable.sublevel.system.SubLevelPhysicsSystem;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SableEventPlatform {
    public static final SableEventPlatform INSTANCE = new SableEventPlatform();

    private final List<SablePrePhysicsTickEvent> prePhysicsTick = new CopyOnWriteArrayList<>();

    private SableEventPlatform() {}

    public void onPhysicsTick(SablePrePhysicsTickEvent listener) { prePhysicsTick.add(listener); }

    public void firePrePhysicsTick(SubLevelPhysicsSystem system, double timeStep) {
        prePhysicsTick.forEach(listener -> listener.prePhysicsTick(system, timeStep));
    }
}
