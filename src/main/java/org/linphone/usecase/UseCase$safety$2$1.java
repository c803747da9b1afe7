/*
 * Second error stage of UseCase.safety2. When the Completable returned by the handler's first
 * checkCompletable("safety", ...) fails, the new error is handed to the same handler once more.
 */
package org.linphone.usecase;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class UseCase$safety$2$1<T, R> implements Function<Throwable, CompletableSource> {
    UseCase$safety$2$1(UseCase $outer_UseCase) {
        this.$outer_UseCase = $outer_UseCase;
    }

    @Override
    public CompletableSource apply(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        return UseCase.getHandlerApi$p($outer_UseCase).checkCompletable("safety", error);
    }

    /**
     * Set once by the constructor, and used only to reach the handler.
     */
    final UseCase $outer_UseCase;
}
