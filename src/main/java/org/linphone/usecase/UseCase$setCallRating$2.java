/*
 * Unwraps the ResultData body for UseCase.setCallRating once UseCase$setCallRating$1 has accepted
 * the Response, so the subscriber gets the data object directly.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$setCallRating$1 passed, where body() was non-null.
 */
final class UseCase$setCallRating$2<T, R> implements Function<Response, ResultData> {
    /**
     * Stateless, so one instance serves every subscription.
     */
    public static final UseCase$setCallRating$2 INSTANCE = new UseCase$setCallRating$2();

    @Override
    public ResultData apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ResultData resultData = (ResultData) it.body();
        Intrinsics.checkNotNull(resultData);

        return resultData;
    }
}
