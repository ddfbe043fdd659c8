// Stand-in for Jade's WailaPlugin: marks an IWailaPlugin class for Jade (and the stand-in loader) to find.
package snownee.jade.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WailaPlugin {
    /** Mod id that must be loaded for the plugin to run; empty for none. */
    String value() default "";
}
