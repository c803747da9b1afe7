/*
 * Unwraps the body of a Response that UseCase$callback$1 has already accepted, so that
 * UseCase.callback emits a CallBackResult rather than the raw Response.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$callback$1 passed, where body() was non-null.
 */
final class UseCase$callback$2<T, R> implements Function<Response, CallBackResult> {
    /**
     * Holds no state, so this one instance serves every subscription.
     */
    public static final UseCase$callback$2 INSTANCE = new UseCase$callback$2();

    @Override
    public CallBackResult apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CallBackResult callBackResult = (CallBackResult) it.body();
        Intrinsics.checkNotNull(callBackResult);

        return callBackResult;
    }
}
