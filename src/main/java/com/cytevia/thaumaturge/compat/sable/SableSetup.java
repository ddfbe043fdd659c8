/*
 * Hands the Sable-backed space implementations to LevelSpaces and ClientSpaces and logs each
 * install.
 */
package com.cytevia.thaumaturge.compat.sable;

import com.cytevia.thaumaturge.Thaumaturge;
import com.cytevia.thaumaturge.client.space.ClientSpaces;
import com.cytevia.thaumaturge.content.world.space.LevelSpaces;

/**
 * Installs the Sable-backed spaces. Callers reach it only when Sable is loaded, so the classes
 * naming Sable types load only then.
 */
public final class SableSetup {

    private SableSetup() {}

    /**
     * Each call builds a fresh SableLevelSpaces and passes it to LevelSpaces.install.
     */
    public static void installLevelSpaces() {
        LevelSpaces.install(new SableLevelSpaces());
        Thaumaturge.LOGGER.info("Installed Sable level spaces");
    }

    // Client only: called from client setup.
    public static void installClientSpaces() {
        // A fresh SableClientSpaces goes to ClientSpaces.install on each call.
        ClientSpaces.install(new SableClientSpaces());
        Thaumaturge.LOGGER.info("Installed Sable client spaces");
    }
}
