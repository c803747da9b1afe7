package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$rateApp$1 passed, where a() was non-null.
 */
final class UseCase$rateApp$2<T, R> implements Function<f0_2, ReviewAppResponse> {
    public static final UseCase$rateApp$2 INSTANCE = new UseCase$rateApp$2();

    @Override
    public ReviewAppResponse apply(f0_2 it) {
        m_2.f(it, "it");
        ReviewAppResponse reviewAppResponse = (ReviewAppResponse) it.a();
        m_2.c(reviewAppResponse);

        return reviewAppResponse;
    }
}
