package org.linphone.usecase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Completes only when e() is true, a() is non-null and its status is "ok". Every other response
 * becomes an error.
 */
final class UseCase$safety$1<T, R> implements Function<f0_2, CompletableSource> {
    public static final UseCase$safety$1 INSTANCE = new UseCase$safety$1();

    @Override
    public CompletableSource apply(f0_2 it) {
        m_2.f(it, "it");

        if (it.e()) {
            if (it.a() != null) {
                ResultData resultData = (ResultData) it.a();
                if (m_2.a(resultData != null ? resultData.getStatus() : null, "ok")) {
                    return Completable.complete();
                }
            }
        }

        // The error text is the status itself. A null body or null status gives "something went
        // wrong".
        ResultData resultData = (ResultData) it.a();
        String status;
        if (resultData == null || (status = resultData.getStatus()) == null) {
            status = "something went wrong";
        }

        return Completable.error(new Throwable(status));
    }
}
