// Stand-in for NeoForge's RegisterColorHandlersEvent: colour handler registration for the client.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * NeoForge also offers Block and ColorResolvers variants; only item colours exist here.
 */
public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class Item extends RegisterColorHandlersEvent {
        private final Map<ItemLike, ItemColor> colors;

        public Item(Map<ItemLike, ItemColor> colors) { this.colors = colors; }

        public void register(ItemColor color, ItemLike... items) {
            for (ItemLike item : items) {
                colors.put(item, color);
            }
        }
    }
}
