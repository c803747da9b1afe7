/*
 * Checks one Retrofit Response for UseCase.authFirebase2, which applies it through
 * flatMapCompletable on the network thread. A rejected response is not thrown. It is returned as
 * an error Completable, and UseCase's onErrorResumeNext step later hands that error to the network
 * error handler.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completes only when isSuccessful() is true, body() is non-null and its status passes areEqual against "ok". Every
 * other response becomes an error.
 */
final class UseCase$authFirebase$1<T, R> implements Function<Response, CompletableSource> {
    public static final UseCase$authFirebase$1 INSTANCE = new UseCase$authFirebase$1();

    @Override
    public CompletableSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                ResultData resultData = (ResultData) it.body();
                if (Intrinsics.areEqual(resultData != null ? resultData.getStatus() : null, "ok")) {
                    return Completable.complete();
                }
            }
        }

        // Example: a 200 reply whose status is "denied" errors with "denied". A null body, or a
        // body with a null status, falls back to the fixed text.
        ResultData resultData = (ResultData) it.body();
        String status;
        if (resultData == null || (status = resultData.getStatus()) == null) {
            status = "something went wrong";
        }

        return Completable.error(new Throwable(status));
    }
}
