/*
 * Filters the Response for UseCase.setAppRating2 inside flatMap. A 2xx reply with a body passes
 * unchanged. Otherwise the error Single is worded from the body's message, not its status, and
 * UseCase hands it to the handler as "setAppRating".
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes any response with isSuccessful() true and a non-null body(), without reading the status.
 */
final class UseCase$setAppRating$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$setAppRating$1 INSTANCE = new UseCase$setAppRating$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                return Single.just(it);
            }
        }

        // Reached only when isSuccessful() is false or body() is null. The message, if any,
        // becomes the error text.
        ResultData resultData = (ResultData) it.body();
        String event;
        if (resultData == null || (event = resultData.getMessage()) == null) {
            event = "something went wrong";
        }

        return Single.error(new Throwable(event));
    }
}
