// Stand-in for JEI's IRecipeSlotsView: the laid-out slots of a shown recipe (used only as a type here).
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {}
