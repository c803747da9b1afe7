/*
 * Unwraps the GetCurrencyData body for UseCase.getDisplayCurrency, after UseCase$getCurrency$1 has
 * accepted the Response, so that the subscriber receives the data object and not the Response.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$getCurrency$1 passed, where body() was non-null.
 */
final class UseCase$getCurrency$2<T, R> implements Function<Response, GetCurrencyData> {
    /**
     * Stateless and shared by every subscription of getDisplayCurrency.
     */
    public static final UseCase$getCurrency$2 INSTANCE = new UseCase$getCurrency$2();

    @Override
    public GetCurrencyData apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GetCurrencyData getCurrencyData = (GetCurrencyData) it.body();
        Intrinsics.checkNotNull(getCurrencyData);

        return getCurrencyData;
    }
}
