package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$pricePerMin$1 passed, where a() was non-null.
 */
final class UseCase$pricePerMin$2<T, R> implements Function<f0_2, ResultPrice> {
    public static final UseCase$pricePerMin$2 INSTANCE = new UseCase$pricePerMin$2();

    @Override
    public ResultPrice apply(f0_2 it) {
        m_2.f(it, "it");
        ResultPrice resultPrice = (ResultPrice) it.a();
        m_2.c(resultPrice);

        return resultPrice;
    }
}
