/*
 * Carries a successful API payload together with an integer code; the payload must be non-null,
 * while the code is stored unchecked.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class DataWithCode implements ApiResult {

    private final Object data;
    private final int code;

    public DataWithCode(Object data, int code) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.code = code;
    }

    public final Object getData() {
        return this.data;
    }

    public final int getCode() {
        return this.code;
    }
}
