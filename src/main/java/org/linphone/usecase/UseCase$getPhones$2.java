/*
 * Unwraps the GetPhonesResult body for UseCase.getPhones, after UseCase$getPhones$1 has accepted
 * the Response, so the subscriber gets the result object itself.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$getPhones$1 passed, where body() was non-null.
 */
final class UseCase$getPhones$2<T, R> implements Function<Response, GetPhonesResult> {
    /**
     * Stateless, so this single instance is reused for every request.
     */
    public static final UseCase$getPhones$2 INSTANCE = new UseCase$getPhones$2();

    @Override
    public GetPhonesResult apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GetPhonesResult getPhonesResult = (GetPhonesResult) it.body();
        Intrinsics.checkNotNull(getPhonesResult);

        return getPhonesResult;
    }
}
