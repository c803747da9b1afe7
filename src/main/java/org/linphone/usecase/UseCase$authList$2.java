package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$authList$1 passed, which required a non-null a().
 */
final class UseCase$authList$2<T, R> implements Function<Response, ResultAuth> {
    public static final UseCase$authList$2 INSTANCE = new UseCase$authList$2();

    @Override
    public ResultAuth apply(Response it) {
        m_2.f(it, "it");
        ResultAuth resultAuth = (ResultAuth) it.body();
        m_2.c(resultAuth);

        return resultAuth;
    }
}
