/*
 * A mixin config plugin whose only real decision is made in shouldApplyMixin. A mixin outside the
 * sable package always applies. One inside it applies only when its target's class file can be
 * found on this plugin's class loader. The other hooks do nothing, and getMixins adds no mixins to
 * the config's own list.
 */
package com.cytevia.thaumaturge.mixin;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Skips the Sable mixin when Sable is absent, so one config serves with or without it.
 */
public final class ThaumaturgeMixinPlugin implements IMixinConfigPlugin {
    /**
     * The prefix keeps its trailing dot, so only that package and its subpackages match.
     */
    private static final String SABLE_MIXINS = "com.cytevia.thaumaturge.mixin.sable.";

    /**
     * Example: target a.b.C is looked up as a/b/C.class, and a missing resource skips the mixin.
     */
    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Looked up as a resource, so checking does not load the Sable class early.
        return !mixinClassName.startsWith(SABLE_MIXINS)
                || getClass().getClassLoader().getResource(targetClassName.replace('.', '/') + ".class") != null;
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
