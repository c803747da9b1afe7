package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$ratingCall$1 passed, where a() was non-null.
 */
final class UseCase$ratingCall$2<T, R> implements Function<Response, CallRatingResponse> {
    public static final UseCase$ratingCall$2 INSTANCE = new UseCase$ratingCall$2();

    @Override
    public CallRatingResponse apply(Response it) {
        m_2.f(it, "it");
        CallRatingResponse callRatingResponse = (CallRatingResponse) it.body();
        m_2.c(callRatingResponse);

        return callRatingResponse;
    }
}
