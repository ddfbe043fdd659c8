/*
 * On common setup, registers each crimson cultist armor piece with the water cauldron's dyed-item
 * interaction, so the vanilla dye-washing behavior applies to them. dyeableArmor builds a new list
 * from registry holders on every call, so it only works once those items are registered.
 */
package com.cytevia.thaumaturge.content.equipment;

import com.cytevia.thaumaturge.registry.TTItems;

import java.util.List;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "thaumaturge")
public final class CultistArmorDyeing {
    private CultistArmorDyeing() {
    }

    public static List<Item> dyeableArmor() {
        return List.of(
                TTItems.CRIMSON_PLATE_HELM.get(),
                TTItems.CRIMSON_PLATE_CHEST.get(),
                TTItems.CRIMSON_PLATE_LEGS.get(),
                TTItems.CRIMSON_RANGER_HELM.get(),
                TTItems.CRIMSON_RANGER_CHEST.get(),
                TTItems.CRIMSON_RANGER_LEGS.get(),
                TTItems.CRIMSON_CAPTAIN_HELM.get(),
                TTItems.CRIMSON_CAPTAIN_CHEST.get(),
                TTItems.CRIMSON_ROBE_HELM.get(),
                TTItems.CRIMSON_ROBE_CHEST.get(),
                TTItems.CRIMSON_ROBE_LEGS.get(),
                TTItems.CRIMSON_PRAETOR_HELM.get(),
                TTItems.CRIMSON_PRAETOR_CHEST.get(),
                TTItems.CRIMSON_PRAETOR_LEGS.get()
        );
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs this body on the main thread after parallel mod setup instead of on a
        // setup worker thread.
        event.enqueueWork(() -> {
            for (Item item : dyeableArmor()) {
                // put replaces any interaction already mapped for this item in the shared
                // water-cauldron map.
                CauldronInteraction.WATER.map().put(item, CauldronInteraction.DYED_ITEM);
            }
        });
    }
}
