// Stand-in for Jade's plugin loading: runs the plugins' registrations and picks a block's icon the way Jade shows it.
package snownee.jade.impl;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import snownee.jade.api.*;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.*;

public final class StandInJade {
    public static final IPluginConfig CONFIG = new IPluginConfig() {
    };
    private static final List<IconProvider> ICON_PROVIDERS = new ArrayList<>();

    private StandInJade() {}

    public record IconProvider(IComponentProvider<BlockAccessor> provider, Class<? extends Block> blockClass) {}

    /** Replaces what an earlier load kept; returns one line per icon provider registration. */
    public static synchronized List<String> load(List<IWailaPlugin> plugins) {
        ICON_PROVIDERS.clear();
        IWailaCommonRegistration common = new IWailaCommonRegistration() {
        };
        IWailaClientRegistration client = (provider, blockClass) -> ICON_PROVIDERS.add(new IconProvider(provider, blockClass));
        plugins.forEach(plugin -> plugin.register(common));
        // Both passes always run, with every common registration before any client one; Jade runs
        // registerClient only on a client.
        plugins.forEach(plugin -> plugin.registerClient(client));
        List<String> lines = new ArrayList<>();
        ICON_PROVIDERS.forEach(p -> lines.add("jade block icon " + p.provider().getUid() + " for " + p.blockClass().getSimpleName()));
        return lines;
    }

    /**
     * The icon Jade would show: starting from the block's own item, each provider registered for the block's
     * class or a superclass, in registration order, may replace it (null keeps the current icon).
     */
    public static IElement icon(BlockAccessor accessor) {
        IElement icon = IElementHelper.get().item(new ItemStack(accessor.getBlock()));
        for (IconProvider entry : ICON_PROVIDERS) {
            if (entry.blockClass().isInstance(accessor.getBlock())) {
                IElement replaced = entry.provider().getIcon(accessor, CONFIG, icon);
                if (replaced != null) {
                    icon = replaced;
                }
            }
        }
        return icon;
    }
}
