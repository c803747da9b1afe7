/*
 * Unwraps the ReviewAppResponse body for UseCase.rateApp2 after UseCase$rateApp$1 has passed the
 * Response, so the subscriber sees the response object and can read its status itself.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$rateApp$1 passed, where body() was non-null.
 */
final class UseCase$rateApp$2<T, R> implements Function<Response, ReviewAppResponse> {
    /**
     * Stateless, so this instance is reused for every request.
     */
    public static final UseCase$rateApp$2 INSTANCE = new UseCase$rateApp$2();

    @Override
    public ReviewAppResponse apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ReviewAppResponse reviewAppResponse = (ReviewAppResponse) it.body();
        Intrinsics.checkNotNull(reviewAppResponse);

        return reviewAppResponse;
    }
}
