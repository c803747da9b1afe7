package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Passes the whole response on only when e() is true, a() is non-null and its status is "ok".
 * Every other response becomes an error.
 */
final class UseCase$getPhones$1<T, R> implements Function<f0_2, SingleSource> {
    public static final UseCase$getPhones$1 INSTANCE = new UseCase$getPhones$1();

    @Override
    public SingleSource apply(f0_2 it) {
        m_2.f(it, "it");

        if (it.e()) {
            if (it.a() != null) {
                GetPhonesResult getPhonesResult = (GetPhonesResult) it.a();
                if (m_2.a(getPhonesResult != null ? getPhonesResult.getStatus() : null, "ok")) {
                    return Single.just(it);
                }
            }
        }

        // The error text is the status itself. It falls back to "something went wrong" when the
        // body or the status is null.
        GetPhonesResult getPhonesResult = (GetPhonesResult) it.a();
        String status;
        if (getPhonesResult == null || (status = getPhonesResult.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
