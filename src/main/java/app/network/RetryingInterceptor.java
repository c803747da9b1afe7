/*
 * Retries HTTP calls whose URL passes AuthResponseMatcher, either after a non-successful response
 * or after an exception, and waits longer before each new attempt. intercept starts the count at
 * 1, proceedWithRetry sends the request and decides whether to retry, and retry closes the old
 * body, sleeps and recurses with the count raised by one.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.linphone.core.tools.Log;

import kotlin.jvm.internal.Intrinsics;

public final class RetryingInterceptor implements Interceptor {

    private final int maxRetries;
    private final long retryDelayMillis;

    public RetryingInterceptor() {
        this.maxRetries = 10;
        this.retryDelayMillis = 2000L;
    }

    private final Response retry(Chain chain, Response response, int attempt, String url) throws IOException {
        if (response != null) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseBody.close();
            }
        }

        // Wait before retrying.
        try {
            // The delay grows linearly: attempt 1 waits 2000 ms and attempt 9 waits 18000 ms. With
            // maxRetries at 10, at most ten requests go out.
            Thread.sleep(retryDelayMillis * attempt);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
        Log.i("[RetryingInterceptor] retry request to " + url);
        return proceedWithRetry(chain, attempt + 1);
    }

    private final Response proceedWithRetry(Chain chain, int attempt) throws IOException {
        String url = "";
        Response response = null;
        // Set before calling retry, so an exception thrown from the nested attempts is rethrown
        // here instead of starting another retry at this level.
        boolean retrying = false;
        try {
            Request request = chain.request();
            url = request.url().toString();
            response = chain.proceed(request);
            if ((attempt < this.maxRetries && !response.isSuccessful()) && (Boolean) AuthResponseMatcher.getMatcher().invoke(url)) {
                retrying = true;
                return this.retry(chain, response, attempt, url);
            }

            // No retry needed or possible: return the response as is.
            return response;
        } catch (Exception e) {
            // On failure, retry only for matching URLs.
            if (!retrying && attempt < this.maxRetries && (Boolean) AuthResponseMatcher.getMatcher().invoke(url)) {
                // response is still null here when proceed itself threw, and retry skips closing
                // in that case.
                return this.retry(chain, response, attempt, url);
            }
            throw e;
        }

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        return this.proceedWithRetry(chain, 1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
