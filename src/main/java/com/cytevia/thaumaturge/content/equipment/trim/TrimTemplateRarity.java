/*
 * While default item components are being built, sets the rarity component of the two trim
 * smithing templates, uncommon for arcane and rare for occult. The result becomes the default
 * rarity for each of those items.
 */
package com.cytevia.thaumaturge.content.equipment.trim;

import com.cytevia.thaumaturge.registry.TTItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@EventBusSubscriber(modid = "thaumaturge")
public final class TrimTemplateRarity {
    private TrimTemplateRarity() {
    }

    @SubscribeEvent
    public static void onModifyDefaultComponents(ModifyDefaultComponentsEvent event) {
        event.modify(TTItems.ARCANE_ARMOR_TRIM_SMITHING_TEMPLATE.get(),
                builder -> builder.set(DataComponents.RARITY, Rarity.UNCOMMON));
        event.modify(TTItems.OCCULT_ARMOR_TRIM_SMITHING_TEMPLATE.get(),
                builder -> builder.set(DataComponents.RARITY, Rarity.RARE));
    }
}
