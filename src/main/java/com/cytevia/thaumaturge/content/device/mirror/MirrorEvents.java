/*
 * Handles block moves that stay within one level. For each move whose destination holds a mirror
 * block entity, it records forwarding from the old position to the new one.
 */
package com.cytevia.thaumaturge.content.device.mirror;

import com.cytevia.thaumaturge.content.world.space.BlockForwarding;
import com.cytevia.thaumaturge.content.world.space.BlocksMovedEvent;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

/** Records forwarding for mirror block entities moved within a level. */
@EventBusSubscriber(modid = "thaumaturge")
public final class MirrorEvents {

    private MirrorEvents() {}

    @SubscribeEvent
    public static void onBlocksMoved(final BlocksMovedEvent event) {
        if (!event.withinLevel()) {
            return;
        }
        event.moves().forEach((from, to) -> {
            // Only the destination is checked, so a mirror is found only if it already stands at
            // the new position when the event is handled.
            if (event.to().getBlockEntity(to) instanceof BlockEntityMirrorBase) {
                BlockForwarding.record(event.to(), from, to);
            }
        });
    }
}
