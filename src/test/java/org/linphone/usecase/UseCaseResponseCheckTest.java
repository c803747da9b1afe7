/*
 * The test feeds hand-built Retrofit responses straight to the function object
 * UseCase$config$1.INSTANCE. It reads the Single that comes back with RxJava's test observer. Gson
 * builds each ResultConfig from a JSON text, so every case gets only the status and data that its
 * JSON gives.
 */
package org.linphone.usecase;

import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

/** The config call's response check: only an "ok" reply with data passes; others fail with their status. */
public class UseCaseResponseCheckTest {
    private static Response<ResultConfig> reply(String json) {
        return Response.success(new Gson().fromJson(json, ResultConfig.class));
    }

    @SuppressWarnings("unchecked")
    private static Single<Object> check(Response<?> response) {
        // Single.wrap turns the returned SingleSource into a Single so that test() can observe it.
        // The unchecked cast lets every response type go through the one helper.
        return Single.wrap((SingleSource<Object>) UseCase$config$1.INSTANCE.apply(response));
    }

    private static void assertFails(Response<?> response, String message) {
        // The predicate calls equals on the expected text, so an error with a null message fails
        // the assertion instead of throwing.
        check(response).test().assertError(t -> message.equals(t.getMessage()));
    }

    @Test
    public void okReplyWithDataPasses() {
        Response<ResultConfig> ok = reply("{\"event\":\"config\",\"status\":\"ok\",\"data\":{\"config\":{\"username\":\"u\"}}}");
        check(ok).test().assertValue(ok);
    }

    @Test
    public void otherStatusBecomesTheError() {
        assertFails(reply("{\"event\":\"config\",\"status\":\"not_found\"}"), "not_found");
    }

    @Test
    public void httpErrorGivesTheGenericText() {
        // An error Response has no parsed body, so no status can be read, and the fixed text is
        // expected instead.
        Response<ResultConfig> error = Response.error(500, ResponseBody.create("", MediaType.get("text/plain")));
        assertFails(error, "something went wrong");
    }
}
