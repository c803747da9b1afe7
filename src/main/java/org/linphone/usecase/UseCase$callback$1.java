package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the whole response on only when isSuccessful() is true, body() is non-null and its status is "ok".
 * Every other response becomes an error.
 */
final class UseCase$callback$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$callback$1 INSTANCE = new UseCase$callback$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                CallBackResult callBackResult = (CallBackResult) it.body();
                if (Intrinsics.areEqual(callBackResult != null ? callBackResult.getStatus() : null, "ok")) {
                    return Single.just(it);
                }
            }
        }

        // The error text is the status itself, for example "busy". A null body or null status
        // gives "something went wrong".
        CallBackResult callBackResult = (CallBackResult) it.body();
        String status;
        if (callBackResult == null || (status = callBackResult.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
