/*
 * Unwraps the ResultPrice body for UseCase.getPricePerMin after UseCase$pricePerMin$1 has passed
 * the Response, so subscribers receive the price object directly.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$pricePerMin$1 passed, where body() was non-null.
 */
final class UseCase$pricePerMin$2<T, R> implements Function<Response, ResultPrice> {
    /**
     * Stateless, so a single shared instance suffices.
     */
    public static final UseCase$pricePerMin$2 INSTANCE = new UseCase$pricePerMin$2();

    @Override
    public ResultPrice apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ResultPrice resultPrice = (ResultPrice) it.body();
        Intrinsics.checkNotNull(resultPrice);

        return resultPrice;
    }
}
