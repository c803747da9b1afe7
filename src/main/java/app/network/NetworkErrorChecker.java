/*
 * Turns a request failure into an RxJava Single or Completable that fails with a message for the
 * user. Both check methods wrap the work in defer, so logging and message lookup happen only when
 * a subscriber subscribes, and again for each subscription. An UnknownHostException is replaced by
 * a no-network string resource resolved through the application context. Any other error is
 * rewrapped in a new Throwable carrying only its message, which drops the original type and stack
 * trace.
 */
package app.network;

import android.content.Context;

import com.taltario.R;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.net.UnknownHostException;

import org.linphone.core.tools.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkErrorChecker {

    private final Context context;
    /**
     * Maps a string resource id to text; it is built in the constructor because it captures the
     * context.
     */
    private final Function1 stringResolver;

    public NetworkErrorChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Function to resolve string resources from the application's Resources.
        final class StringResolver extends Lambda implements Function1 {
            StringResolver() {
                super(1);
            }

            public final String resolve(int key) {
                return context.getApplicationContext().getResources().getString(key);
            }

            @Override
            public Object invoke(Object resId) {
                // Function1 passes a boxed value, so the id arrives as a Number and is unboxed
                // here.
                return resolve(((Number) resId).intValue());
            }
        }
        this.stringResolver = new StringResolver();
    }

    private static final SingleSource singleErrorFor(Throwable error, String request, NetworkErrorChecker checker) {
        Single emit;
        // A failed host lookup is reported with the fixed no-network message instead of the
        // exception text.
        if (error instanceof UnknownHostException) {
            Log.e("NetworkErrorChecker", "" + " request: " + request + ", error: Unable to resolve host");
            emit = Single.error(new Throwable(
                    (String) checker.stringResolver.invoke(R.string.error_no_network_unknown_host)
            ));
        } else {
            Log.e("NetworkErrorChecker", "" + " request: " + request + ", error: " + error.getMessage());
            // Only the message survives; a null message gives a Throwable whose message is also
            // null.
            emit = Single.error(new Throwable(error.getMessage()));
        }
        return emit;
    }

    /**
     * Same branching and logging as singleErrorFor, producing a failing Completable instead.
     */
    private static final CompletableSource completableErrorFor(Throwable error, String request, NetworkErrorChecker checker) {
        Completable emit;
        if (error instanceof UnknownHostException) {
            Log.e("NetworkErrorChecker", "" + " request: " + request + ", error: Unable to resolve host");
            emit = Completable.error(new Throwable(
                    (String) checker.stringResolver.invoke(R.string.error_no_network_unknown_host)
            ));
        } else {
            Log.e("NetworkErrorChecker", "" + " request: " + request + ", error: " + error.getMessage());
            emit = Completable.error(new Throwable(error.getMessage()));
        }
        return emit;
    }

    /**
     * The returned Single never emits a value and always fails; T is chosen by the caller to fit
     * the surrounding chain.
     */
    public final <T> Single<T> checkSingle(String request, Throwable error) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        Single single = Single.defer(() -> singleErrorFor(error, request, this));
        Intrinsics.checkNotNullExpressionValue(single, "defer {\n            when\u2026}\n            }\n        }");
        return single;
    }

    public final Completable checkCompletable(String request, Throwable error) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        Completable completable = Completable.defer(() -> completableErrorFor(error, request, this));
        Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            when\u2026}\n            }\n        }");
        return completable;
    }
}
