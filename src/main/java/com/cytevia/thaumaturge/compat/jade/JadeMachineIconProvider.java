/*
 * Supplies Jade's block icon for two machine blocks, showing the golem builder or eldritch obelisk
 * item in place of the default icon. register binds the single enum instance to both block
 * classes, and getIcon tests the looked-at block against those same classes. Any other block gets
 * back the icon that was passed in. appendTooltip adds no lines, so this provider changes only the
 * icon.
 */
package com.cytevia.thaumaturge.compat.jade;

import com.cytevia.thaumaturge.TTIds;
import com.cytevia.thaumaturge.content.eldritch.block.BlockEldritchObelisk;
import com.cytevia.thaumaturge.content.golem.press.BlockGolemBuilder;
import com.cytevia.thaumaturge.registry.TTItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

enum JadeMachineIconProvider implements IComponentProvider<BlockAccessor> {
    INSTANCE;

    /**
     * Returned by getUid as the identifier Jade keys this provider by.
     */
    private static final ResourceLocation UID = TTIds.rl("machine_icon");

    static void register(IWailaClientRegistration registration) {
        registration.registerBlockIcon(INSTANCE, BlockGolemBuilder.class);
        registration.registerBlockIcon(INSTANCE, BlockEldritchObelisk.class);
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
    }

    @Override
    public IElement getIcon(BlockAccessor accessor, IPluginConfig config, IElement currentIcon) {
        // Uses instanceof, so subclasses of either block class also get the matching item icon.
        if (accessor.getBlockState().getBlock() instanceof BlockGolemBuilder) {
            return IElementHelper.get().item(new ItemStack(TTItems.GOLEM_BUILDER.get()));
        }
        if (accessor.getBlockState().getBlock() instanceof BlockEldritchObelisk) {
            return IElementHelper.get().item(new ItemStack(TTItems.ELDRITCH_OBELISK.get()));
        }
        return currentIcon;
    }

}
