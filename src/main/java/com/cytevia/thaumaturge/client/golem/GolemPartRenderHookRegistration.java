/*
 * Builds the golem part render hook table once on the client. During client setup it posts a
 * registration event through the mod loader, collects the hooks that listeners added to it, and
 * hands them to GolemPartRenderHooks.install.
 */
package com.cytevia.thaumaturge.client.golem;

import com.cytevia.thaumaturge.api.client.golems.RegisterGolemPartRenderHooksEvent;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "thaumaturge", value = Dist.CLIENT)
public final class GolemPartRenderHookRegistration {

        private GolemPartRenderHookRegistration() {}

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
                // enqueueWork defers the lambda to the main thread after the parallel setup phase,
                // so posting and installing run as one ordered sequence.
                event.enqueueWork(() -> {
                        RegisterGolemPartRenderHooksEvent registration = new RegisterGolemPartRenderHooksEvent();
                        ModLoader.postEvent(registration);
                        // Installing only after the post returns means each listener's
                        // registrations are already in registration.hooks() when they are handed
                        // over.
                        GolemPartRenderHooks.install(registration.hooks());
                });
        }
}
