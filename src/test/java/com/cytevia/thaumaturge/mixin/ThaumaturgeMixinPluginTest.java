/*
 * Checks that ThaumaturgeMixinPlugin applies the mixin under mixin.sable only when its named
 * target class is present, while another mixin applies even when its target name does not exist.
 */
package com.cytevia.thaumaturge.mixin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ThaumaturgeMixinPluginTest {

    @Test
    void sableMixinOnlyWithSable() {
        ThaumaturgeMixinPlugin plugin = new ThaumaturgeMixinPlugin();
        String sable = "com.cytevia.thaumaturge.mixin.sable.api.SubLevelAssemblyHelperMixin";
        assertTrue(plugin.shouldApplyMixin("dev.ryanhcode.sable.api.SubLevelAssemblyHelper", sable));
        assertFalse(plugin.shouldApplyMixin("dev.ryanhcode.sable.api.Missing", sable));
        assertTrue(plugin.shouldApplyMixin("a.Missing", "com.cytevia.thaumaturge.mixin.world.item.armortrim.TrimMaterialsMixin"));
    }
}
