// Stand-in for NeoForge's WandererTradesEvent: the wandering trader's rare trade pool, open to additions.
package net.neoforged.neoforge.event.village;

import java.util.List;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.neoforged.bus.api.Event;

public class WandererTradesEvent extends Event {
    private final List<ItemListing> rareTrades;

    /**
     * Generic trades are dropped, unlike NeoForge, which exposes them too.
     */
    public WandererTradesEvent(List<ItemListing> genericTrades, List<ItemListing> rareTrades) { this.rareTrades = rareTrades; }

    public List<ItemListing> getRareTrades() { return rareTrades; }
}
