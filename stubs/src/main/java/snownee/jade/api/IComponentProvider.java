// Stand-in for Jade's IComponentProvider: adds tooltip lines and may replace the icon for what is looked at.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;
import org.jspecify.annotations.Nullable;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;

public interface IComponentProvider<T extends Accessor<?>> {
    ResourceLocation getUid();

    void appendTooltip(ITooltip tooltip, T accessor, IPluginConfig config);

    /** Null leaves the icon as it is. */
    default @Nullable IElement getIcon(T accessor, IPluginConfig config, IElement currentIcon) {
        return null;
    }
}
