/*
 * Tests whether a URL contains a fixed marker substring, exposed as a Function1 so it can serve as
 * a retry predicate.
 */
package app.network;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Determines if a URL is one we want to retry.
 */
final class AuthCallPredicate extends Lambda implements Function1 {
    public static final AuthCallPredicate INSTANCE = new AuthCallPredicate();

    AuthCallPredicate() {
        super(1);
    }

    public final Boolean matches(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The false argument keeps the match case-sensitive, so an upper-case form of the marker
        // does not match.
        return kotlin.text.StringsKt.contains(url, "auth_call_response", false);
    }

    @Override
    public Object invoke(Object url) {
        return matches((String) url);
    }
}
