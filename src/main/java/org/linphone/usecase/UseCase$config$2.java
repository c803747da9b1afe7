package org.linphone.usecase;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reached only after UseCase$config$1 has checked body() and its getData() for null.
 */
final class UseCase$config$2<T, R> implements Function<Response, ResultConfig> {
    public static final UseCase$config$2 INSTANCE = new UseCase$config$2();

    @Override
    public ResultConfig apply(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ResultConfig config = (ResultConfig) it.body();
        Intrinsics.checkNotNull(config);

        return config;
    }
}
