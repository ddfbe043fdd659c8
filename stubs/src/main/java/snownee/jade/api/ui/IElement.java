// Stand-in for Jade's IElement: one drawable piece of a Jade tooltip (used only as a type here).
package snownee.jade.api.ui;

/**
 * Empty here; Jade's elements have a size and draw themselves.
 */
public interface IElement {}
