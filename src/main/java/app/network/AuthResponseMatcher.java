/*
 * Exposes the shared URL predicate that RetryingInterceptor consults before retrying a request.
 */
package app.network;

import kotlin.jvm.functions.Function1;

public abstract class AuthResponseMatcher {
    private static final Function1 matcher = AuthCallPredicate.INSTANCE;

    public static final Function1 getMatcher() {
        return AuthResponseMatcher.matcher;
    }
}
