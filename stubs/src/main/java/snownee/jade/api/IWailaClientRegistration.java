// Stand-in for Jade's IWailaClientRegistration: where plugins attach client providers to block classes.
package snownee.jade.api;

import net.minecraft.world.level.block.Block;

public interface IWailaClientRegistration {
    /**
     * Block icons are the only client registration here; Jade's registration also takes tooltip
     * components.
     */
    void registerBlockIcon(IComponentProvider<BlockAccessor> provider, Class<? extends Block> blockClass);
}
