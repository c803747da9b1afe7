package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only for responses that UseCase$authList$1 passed, which required a non-null body().
 */
final class UseCase$authList$2<T, R> implements Function<Response, ResultAuth> {
    public static final UseCase$authList$2 INSTANCE = new UseCase$authList$2();

    @Override
    public ResultAuth apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ResultAuth resultAuth = (ResultAuth) it.body();
        Intrinsics.checkNotNull(resultAuth);

        return resultAuth;
    }
}
