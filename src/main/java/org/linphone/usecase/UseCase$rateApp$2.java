package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$rateApp$1 passed, where a() was non-null.
 */
final class UseCase$rateApp$2<T, R> implements Function<Response, ReviewAppResponse> {
    public static final UseCase$rateApp$2 INSTANCE = new UseCase$rateApp$2();

    @Override
    public ReviewAppResponse apply(Response it) {
        m_2.f(it, "it");
        ReviewAppResponse reviewAppResponse = (ReviewAppResponse) it.body();
        m_2.c(reviewAppResponse);

        return reviewAppResponse;
    }
}
