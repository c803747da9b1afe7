/*
 * Unwraps the PaymentData body for UseCase.getPaymentOptions once UseCase$paymentOptions$1 has
 * accepted the Response, turning the stream of Responses into a stream of PaymentData.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$paymentOptions$1 passed, where body() was non-null.
 */
final class UseCase$paymentOptions$2<T, R> implements Function<Response, PaymentData> {
    /**
     * Holds no state, so one instance is shared by all calls.
     */
    public static final UseCase$paymentOptions$2 INSTANCE = new UseCase$paymentOptions$2();

    @Override
    public PaymentData apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        PaymentData paymentData = (PaymentData) it.body();
        Intrinsics.checkNotNull(paymentData);

        return paymentData;
    }
}
