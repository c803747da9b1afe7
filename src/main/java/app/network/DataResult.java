/*
 * Carries a successful API result with a non-null payload; a null payload is rejected at
 * construction.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class DataResult implements ApiResult {
    private final Object data;

    public DataResult(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final Object getData() {
        return this.data;
    }
}
