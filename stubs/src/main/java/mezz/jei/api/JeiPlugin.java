// Stand-in for JEI's JeiPlugin: marks an IModPlugin class for JEI (and the stand-in loader) to find.
package mezz.jei.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {}
