package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$setCallRating$1 passed, where a() was non-null.
 */
final class UseCase$setCallRating$2<T, R> implements Function<Response, ResultData> {
    public static final UseCase$setCallRating$2 INSTANCE = new UseCase$setCallRating$2();

    @Override
    public ResultData apply(Response it) {
        m_2.f(it, "it");
        ResultData resultData = (ResultData) it.body();
        m_2.c(resultData);

        return resultData;
    }
}
