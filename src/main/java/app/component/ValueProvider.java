/*
 * Component source that is also a Kotlin zero-argument function, yielding its value from get.
 */
package app.component;

import kotlin.jvm.functions.Function0;

public interface ValueProvider extends ComponentSource, Function0 {
    public abstract Object get();
}
