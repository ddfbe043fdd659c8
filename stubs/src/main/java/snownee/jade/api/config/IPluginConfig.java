// Stand-in for Jade's IPluginConfig: plugin options (used only as a type here).
package snownee.jade.api.config;

/**
 * Empty here; Jade's config answers option lookups.
 */
public interface IPluginConfig {}
