/*
 * Filters the Response for UseCase.ratingCall2 inside flatMap. The decision rests only on a 2xx
 * code and a present body, and a rejection becomes an error Single that UseCase sends to the
 * handler tagged "ratingCall".
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes any response with isSuccessful() true and a non-null body(), whatever its status.
 */
final class UseCase$ratingCall$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$ratingCall$1 INSTANCE = new UseCase$ratingCall$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                return Single.just(it);
            }
        }

        // Reached only when isSuccessful() is false or body() is null. Any status present becomes
        // the message, and otherwise the fixed fallback text is used.
        CallRatingResponse callRatingResponse = (CallRatingResponse) it.body();
        String event;
        if (callRatingResponse == null || (event = callRatingResponse.getStatus()) == null) {
            event = "something went wrong";
        }

        return Single.error(new Throwable(event));
    }
}
