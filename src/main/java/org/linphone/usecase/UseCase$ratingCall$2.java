/*
 * Unwraps the CallRatingResponse body for UseCase.ratingCall2 after UseCase$ratingCall$1 has
 * passed the Response, leaving any status interpretation to the subscriber.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$ratingCall$1 passed, where body() was non-null.
 */
final class UseCase$ratingCall$2<T, R> implements Function<Response, CallRatingResponse> {
    /**
     * Stateless, so one instance is shared by all subscriptions.
     */
    public static final UseCase$ratingCall$2 INSTANCE = new UseCase$ratingCall$2();

    @Override
    public CallRatingResponse apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CallRatingResponse callRatingResponse = (CallRatingResponse) it.body();
        Intrinsics.checkNotNull(callRatingResponse);

        return callRatingResponse;
    }
}
