/*
 * Carries a failed API result as the Throwable that caused it; constructing one with a null
 * exception throws.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements ApiResult {

    private final Throwable exception;

    public ErrorResult(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    public final Throwable getException() {
        return this.exception;
    }
}
