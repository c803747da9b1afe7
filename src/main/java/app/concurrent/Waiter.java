/*
 * Declares a waiter that callers await through a Continuation and that can be released.
 */
package app.concurrent;

import kotlin.coroutines.Continuation;

public interface Waiter {
    Object await(Continuation continuation);

    void release();
}
