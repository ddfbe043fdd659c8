// Stand-in for JEI's IFocusGroup: the ingredients the user is looking up, if any.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    boolean isEmpty();
}
