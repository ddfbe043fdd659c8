// Stand-in for DataFixerUpper's App: the "F applied to A" marker that record codec builders pass around.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
