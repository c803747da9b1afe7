/*
 * Gatekeeper for UseCase.setCallRating inside flatMap. It accepts only a 2xx reply whose body
 * status is "ok", but words every rejection from getMessage(). For example, a 200 reply with
 * status "fail" and message "too late" errors with "too late", and a null message gives the
 * fallback text.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

final class UseCase$setCallRating$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$setCallRating$1 INSTANCE = new UseCase$setCallRating$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                ResultData resultData = (ResultData) it.body();
                if (Intrinsics.areEqual(resultData != null ? resultData.getStatus() : null, "ok")) {
                    return Single.just(it);
                }
            }
        }

        ResultData resultData = (ResultData) it.body();
        String event;
        if (resultData == null || (event = resultData.getMessage()) == null) {
            event = "something went wrong";
        }

        return Single.error(new Throwable(event));
    }
}
