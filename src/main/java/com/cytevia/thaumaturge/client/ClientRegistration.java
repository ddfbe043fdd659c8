/*
 * Client-only event handlers, found through the subscriber annotation and run only on the client.
 * They tell the game how to draw the mod's entities, block entities and items. The model layer
 * event fires before renderers are created, so the taint spore layer is defined in time for any
 * renderer that bakes it. The modid string must match TTIds.MOD_ID.
 */
package com.cytevia.thaumaturge.client;

import com.cytevia.thaumaturge.client.color.LabelAspectTint;
import com.cytevia.thaumaturge.client.entity.TTModelLayers;
import com.cytevia.thaumaturge.client.entity.TaintSporeRenderer;
import com.cytevia.thaumaturge.client.model.entity.TaintSporeModel;
import com.cytevia.thaumaturge.client.render.blockentity.WorkbenchWandDisplayRenderer;
import com.cytevia.thaumaturge.compat.sable.SableSetup;
import com.cytevia.thaumaturge.registry.TTBlockEntities;
import com.cytevia.thaumaturge.registry.TTEntityTypes;
import com.cytevia.thaumaturge.registry.TTItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/** Registers the mod's renderers, model layers and item colours with the client. */
@EventBusSubscriber(modid = "thaumaturge", value = Dist.CLIENT)
public final class ClientRegistration {

    private ClientRegistration() {
    }

    @SubscribeEvent
    static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // createBodyLayer is passed as a supplier and is called when layers are baked, not here.
        event.registerLayerDefinition(TTModelLayers.TAINT_SPORE, TaintSporeModel::createBodyLayer);
    }

    @SubscribeEvent
    static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The .get() calls need the registered objects to exist, and they do by the time renderers
        // are registered.
        event.registerEntityRenderer(TTEntityTypes.TAINT_SPORE.get(), TaintSporeRenderer::new);
        event.registerBlockEntityRenderer(TTBlockEntities.ARCANE_WORKBENCH.get(), WorkbenchWandDisplayRenderer::new);
    }

    @SubscribeEvent
    static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        // Tints only the label item; LabelAspectTint picks its colour.
        event.register(new LabelAspectTint(), TTItems.LABEL.get());
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // SableSetup loads the Sable classes, so it is reached only when Sable is there.
        if (ModList.get().isLoaded("sable")) {
            // enqueueWork queues the install to run on the main thread after parallel client
            // setup.
            event.enqueueWork(SableSetup::installClientSpaces);
        }
    }
}
