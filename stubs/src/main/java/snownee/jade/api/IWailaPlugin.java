// Stand-in for Jade's IWailaPlugin: a mod's Jade entry point for common and client registrations.
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {}

    default void registerClient(IWailaClientRegistration registration) {}
}
