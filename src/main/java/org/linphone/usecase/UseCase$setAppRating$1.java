package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import jf.f0_2;

import app.util.m_2;

/**
 * Passes any response with e() true and a non-null a(), without reading the status.
 */
final class UseCase$setAppRating$1<T, R> implements Function<f0_2, SingleSource> {
    public static final UseCase$setAppRating$1 INSTANCE = new UseCase$setAppRating$1();

    @Override
    public SingleSource apply(f0_2 it) {
        m_2.f(it, "it");

        if (it.e()) {
            if (it.a() != null) {
                return Single.just(it);
            }
        }

        // The error text comes from getMessage(), not getStatus(). It falls back to "something
        // went wrong".
        ResultData resultData = (ResultData) it.a();
        String event;
        if (resultData == null || (event = resultData.getMessage()) == null) {
            event = "something went wrong";
        }

        return Single.error(new Throwable(event));
    }
}
