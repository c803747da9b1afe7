/*
 * Maps one Retrofit Response to a Completable for UseCase.killCallback through flatMapCompletable.
 * The error branch reads the body's status only to word the message, and the returned error
 * Completable is what UseCase passes to its handler under the tag "callbackKill".
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completes for any response with isSuccessful() true and a non-null body(), without reading the status.
 */
final class UseCase$callbackKill$1<T, R> implements Function<Response, CompletableSource> {
    public static final UseCase$callbackKill$1 INSTANCE = new UseCase$callbackKill$1();

    @Override
    public CompletableSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                Completable complete = Completable.complete();
                return complete;
            }
        }

        // Reached only when isSuccessful() is false or body() is null. The status, when present,
        // becomes the error message.
        ResultData resultData = (ResultData) it.body();
        String status;
        if (resultData == null || (status = resultData.getStatus()) == null) {
            status = "something went wrong";
        }
        return Completable.error(new Throwable(status));
    }
}
