package app.module

import android.os.Looper
import android.provider.Settings
import app.network.DataResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.rxjava3.observers.BaseTestConsumer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.linphone.usecase.BodySample
import org.linphone.usecase.ResultData
import org.linphone.usecase.UseCase
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The network part of the app graph, made by the factories app.di.DaggerAppComponent calls, over
 * the backend stand-in that .ci/run starts (stubs/backend/server.py). Each test has fresh
 * preferences, so a new device uuid and a new account.
 */
class Graph {
    val context = RuntimeEnvironment.getApplication().also {
        // A real device always has one; Robolectric's starts without.
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "a" + Random.nextLong())
    }
    val prefs = ProvidePreferencesFactory.provide(context)
    val device = ProvideDeviceInfoRepositoryFactory.provide(context, prefs)
    private val client = ProvideOkHttpClientFactory.provide()
    val api = ProvideApiManagerFactory.provide(ProvideRestBuilderFactory.provide(client))
    val cache = ProvideResponseCacheFactory.provide()
    val errorChecker = ProvideNetworkErrorCheckerFactory.provide(context)
    val useCase = UseCase(api, errorChecker)
    val auth = ProvideAuthRepositoryFactory.provide(api, cache, device)
    val payments = ProvidePaymentRepositoryFactory.provide(
        ProvideApiServiceFactory.provide(ProvideRestBuilderFactory.provide(client)), device, api, cache, errorChecker
    )
    val gift = ProvideCachedRequestFactory.provide(api, cache, device)
    val run = ProvideConfigRequesterFactory.provide(api, cache, device, prefs)
    val statButtons = ProvideStatButtonsRepositoryFactory.provide(api, cache, device)

    fun body(action: String) = BodySample.create(device).copy(action = action)

    /** Signs in by call: the caller number the phone received ends in the code sent back. */
    fun login(phone: String = randomPhone()): String = runBlocking {
        check(auth.fetchAuthCall(phone) is DataResult)
        val reply = (auth.sendAuthCallResponse(lastCaller(phone).takeLast(4), phone, "en", false) as DataResult).data
        check((reply as ResultData).status == "ok") { reply.status.toString() }
        phone
    }

    /** What the phone saw: the number the stand-in called it from. */
    fun lastCaller(phone: String): String = standIn("calls?phone=" + phone.trimStart('+')).get("caller").asString

    /** An action posted to the backend stand-in as the app posts it; it is to be answered ok. */
    fun post(action: String, body: Map<String, String>) {
        val base = System.getProperty(ProvideRestBuilderFactory.BASE_URL_PROPERTY, ProvideRestBuilderFactory.DEFAULT_BASE_URL)
        (URL(base + action).openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
            check(inputStream.use { it.reader().readText() }.contains("\"ok\""))
        }
    }

    /** One of the backend stand-in's own pages (calls, reports): what a device saw or sent. */
    fun standIn(query: String): JsonObject {
        return Gson().fromJson(URL(ProvideRestBuilderFactory.baseUrl() + query).readText(), JsonObject::class.java)
    }

    /** Acts as another device from now on: DeviceInfo makes a new uuid when the stored one is empty. */
    fun newDevice() = prefs.putString("UUIDUser", "")

    companion object {
        /** A new US number, valid by libphonenumber as the login screens check it. */
        fun randomPhone() = "+1201" + Random.nextInt(2_000_000, 9_999_999)
    }
}

/** Waits for the Rx call, running the main looper the results are delivered on. */
fun <T, U : BaseTestConsumer<T, U>> U.settle(): U {
    val end = System.currentTimeMillis() + 15_000
    while (!await(10, TimeUnit.MILLISECONDS)) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "no reply from the backend stand-in" }
    }
    shadowOf(Looper.getMainLooper()).idle()
    return this
}
