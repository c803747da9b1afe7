package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Reached only for responses that UseCase$paymentOptions$1 passed, where a() was non-null.
 */
final class UseCase$paymentOptions$2<T, R> implements Function<f0_2, PaymentData> {
    public static final UseCase$paymentOptions$2 INSTANCE = new UseCase$paymentOptions$2();

    @Override
    public PaymentData apply(f0_2 it) {
        m_2.f(it, "it");
        PaymentData paymentData = (PaymentData) it.a();
        m_2.c(paymentData);

        return paymentData;
    }
}
