package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Passes any response with e() true and a non-null a(), whatever its status.
 */
final class UseCase$pricePerMin$1<T, R> implements Function<f0_2, SingleSource> {
    public static final UseCase$pricePerMin$1 INSTANCE = new UseCase$pricePerMin$1();

    @Override
    public SingleSource apply(f0_2 it) {
        m_2.f(it, "it");

        if (it.e()) {
            if (it.a() != null) {
                return Single.just(it);
            }
        }

        // The status is read only to build the error text. It falls back to "something went
        // wrong".
        ResultPrice resultPrice = (ResultPrice) it.a();
        String status;
        if (resultPrice == null || (status = resultPrice.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
