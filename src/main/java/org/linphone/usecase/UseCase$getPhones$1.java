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
final class UseCase$getPhones$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$getPhones$1 INSTANCE = new UseCase$getPhones$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                GetPhonesResult getPhonesResult = (GetPhonesResult) it.body();
                if (Intrinsics.areEqual(getPhonesResult != null ? getPhonesResult.getStatus() : null, "ok")) {
                    return Single.just(it);
                }
            }
        }

        // The error text is the status itself. It falls back to "something went wrong" when the
        // body or the status is null.
        GetPhonesResult getPhonesResult = (GetPhonesResult) it.body();
        String status;
        if (getPhonesResult == null || (status = getPhonesResult.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
