// Stand-in for JEI's IJeiHelpers: access to JEI's helper services.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
