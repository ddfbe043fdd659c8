/*
 * Jade finds this class through its annotation and calls registerClient, which hands the
 * registration to JadeMachineIconProvider.
 */
package com.cytevia.thaumaturge.compat.jade;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public final class ThaumaturgeJadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        JadeMachineIconProvider.register(registration);
    }
}
