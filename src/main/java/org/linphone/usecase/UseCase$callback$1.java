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
final class UseCase$callback$1<T, R> implements Function<f0_2, SingleSource> {
    public static final UseCase$callback$1 INSTANCE = new UseCase$callback$1();

    @Override
    public SingleSource apply(f0_2 it) {
        m_2.f(it, "it");

        if (it.e()) {
            if (it.a() != null) {
                CallBackResult callBackResult = (CallBackResult) it.a();
                if (m_2.a(callBackResult != null ? callBackResult.getStatus() : null, "ok")) {
                    return Single.just(it);
                }
            }
        }

        // The error text is the status itself, for example "busy". A null body or null status
        // gives "something went wrong".
        CallBackResult callBackResult = (CallBackResult) it.a();
        String status;
        if (callBackResult == null || (status = callBackResult.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
