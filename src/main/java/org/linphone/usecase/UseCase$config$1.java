/*
 * Gatekeeper for UseCase.getConfig, run through flatMap before UseCase$config$2 unwraps the body.
 * Accepted responses pass through unchanged. Rejected ones become an error Single whose message
 * comes from the body's status or a fixed fallback, and UseCase sends that error to the handler as
 * "config".
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the response on only if isSuccessful() is true, body() is non-null, its status is "ok" and its
 * getData() is non-null.
 */
final class UseCase$config$1<T, R> implements Function<Response, SingleSource> {
    public static final UseCase$config$1 INSTANCE = new UseCase$config$1();

    @Override
    public SingleSource apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");

        if (it.isSuccessful()) {
            if (it.body() != null) {
                ResultConfig config = (ResultConfig) it.body();
                if (Intrinsics.areEqual(config != null ? config.getStatus() : null, "ok")) {
                    // The body is read again and asserted non-null. The check two lines up has
                    // already proved this, so the assertion cannot fire here.
                    ResultConfig resultConfig = (ResultConfig) it.body();
                    Intrinsics.checkNotNull(resultConfig);
                    if (resultConfig.getData() != null) {
                        return Single.just(it);
                    }
                }
            }
        }

        // A reply rejected only because getData() is null still carries status "ok", so its error
        // message is "ok".
        ResultConfig config = (ResultConfig) it.body();
        String status;
        if (config == null || (status = config.getStatus()) == null) {
            status = "something went wrong";
        }

        return Single.error(new Throwable(status));
    }
}
