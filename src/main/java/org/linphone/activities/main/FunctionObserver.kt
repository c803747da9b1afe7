/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each changed value to that
 * function.
 */
package org.linphone.activities.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> , FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Two observers are equal only when both are FunctionAdapter Observers whose wrapped functions
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Observer<*>) {
            return false
        }
        if (other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function so that observers which are equal also share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
