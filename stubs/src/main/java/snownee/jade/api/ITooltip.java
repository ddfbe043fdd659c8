// Stand-in for Jade's ITooltip: the tooltip being built (used only as a type here).
package snownee.jade.api;

/**
 * Empty here; Jade's tooltip has methods to add lines.
 */
public interface ITooltip {}
