/*
 * Entry point that the loader constructs with the mod event bus. The constructor attaches every
 * deferred register, the registry and payload listeners and the common setup handler to that bus.
 * Nothing is registered yet at that point; the entries are created later, when the bus fires its
 * events. The constructor then binds the research and golem lookups, so they are set before any of
 * those events run.
 */
package com.cytevia.thaumaturge;

import com.cytevia.thaumaturge.api.capability.PlayerResearchAccess;
import com.cytevia.thaumaturge.api.golems.GolemDispatch;
import com.cytevia.thaumaturge.compat.sable.SableSetup;
import com.cytevia.thaumaturge.content.golem.GolemWorkBindings;
import com.cytevia.thaumaturge.content.research.PlayerResearchRecord;
import com.cytevia.thaumaturge.content.research.ResearchSyncPayload;
import com.cytevia.thaumaturge.registry.TTAttachments;
import com.cytevia.thaumaturge.registry.TTBlockEntities;
import com.cytevia.thaumaturge.registry.TTBlocks;
import com.cytevia.thaumaturge.registry.TTDataComponents;
import com.cytevia.thaumaturge.registry.TTEntityTypes;
import com.cytevia.thaumaturge.registry.TTFeatures;
import com.cytevia.thaumaturge.registry.TTItems;
import com.cytevia.thaumaturge.registry.TTRecipeSerializers;
import com.cytevia.thaumaturge.registry.TTRegistries;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(TTIds.MOD_ID)
public final class Thaumaturge {
    /**
     * Shared logger, also used by other classes such as GolemPartRenderHooks.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public Thaumaturge(IEventBus modBus) {
        TTBlocks.BLOCKS.register(modBus);
        TTItems.ITEMS.register(modBus);
        TTBlockEntities.BLOCK_ENTITIES.register(modBus);
        TTEntityTypes.ENTITY_TYPES.register(modBus);
        TTDataComponents.DATA_COMPONENTS.register(modBus);
        TTAttachments.ATTACHMENT_TYPES.register(modBus);
        TTRecipeSerializers.RECIPE_SERIALIZERS.register(modBus);
        TTFeatures.FEATURES.register(modBus);
        modBus.addListener(TTRegistries::register);
        modBus.addListener(ResearchSyncPayload::register);
        modBus.addListener(Thaumaturge::onCommonSetup);

        // IPlayerKnowledge.of and ResearchGate.passes both read through PlayerResearchAccess, so
        // they depend on this binding.
        PlayerResearchAccess.bind(PlayerResearchRecord::of);
        // GolemHelper.bind replaces this binding if something calls it later.
        GolemDispatch.bind(new GolemWorkBindings());
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        // SableSetup is the only class here that names Sable types, so it loads only when Sable is there.
        if (ModList.get().isLoaded("sable")) {
            // enqueueWork defers the install so that it runs on the main thread after the parallel
            // setup work, not on a setup worker thread.
            event.enqueueWork(SableSetup::installLevelSpaces);
        }
    }
}
