package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the whole response on only when isSuccessful() is true, body() is non-null and its status is "ok".
 * Every other response becomes an error.
 */
final class UseCase$paymentOptions$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$paymentOptions$1 INSTANCE = new UseCase$paymentOptions$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                PaymentData paymentData = (PaymentData) it.body();
                if (Intrinsics.areEqual(paymentData != null ? paymentData.getStatus() : null, "ok")) {
                    return Single.just(it);
                }
            }
        }

        // The error text is the status itself. A null body or null status gives "something went
        // wrong".
        PaymentData paymentData = (PaymentData) it.body();
        String status;
        if (paymentData == null || (status = paymentData.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
