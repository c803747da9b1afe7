package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$paymentOptions$1 passed, where a() was non-null.
 */
final class UseCase$paymentOptions$2<T, R> implements Function<Response, PaymentData> {
    public static final UseCase$paymentOptions$2 INSTANCE = new UseCase$paymentOptions$2();

    @Override
    public PaymentData apply(Response it) {
        m_2.f(it, "it");
        PaymentData paymentData = (PaymentData) it.body();
        m_2.c(paymentData);

        return paymentData;
    }
}
