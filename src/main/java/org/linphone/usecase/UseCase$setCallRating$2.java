package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$setCallRating$1 passed, where a() was non-null.
 */
final class UseCase$setCallRating$2<T, R> implements Function<f0_2, ResultData> {
    public static final UseCase$setCallRating$2 INSTANCE = new UseCase$setCallRating$2();

    @Override
    public ResultData apply(f0_2 it) {
        m_2.f(it, "it");
        ResultData resultData = (ResultData) it.a();
        m_2.c(resultData);

        return resultData;
    }
}
