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
final class UseCase$authList$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$authList$1 INSTANCE = new UseCase$authList$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                ResultAuth resultAuth = (ResultAuth) it.body();
                if (Intrinsics.areEqual(resultAuth != null ? resultAuth.getStatus() : null, "ok")) {
                    return Single.just(it);
                }
            }
        }

        // The error text is the status itself. It falls back to "something went wrong" when the
        // body or the status is null.
        ResultAuth resultAuth = (ResultAuth) it.body();
        String status;
        if (resultAuth == null || (status = resultAuth.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
