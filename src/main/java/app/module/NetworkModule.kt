package app.module

import android.content.Context
import app.device.DeviceInfo
import app.device.DeviceInfoRepository2
import app.network.NetworkErrorChecker
import app.network.ResponseCache
import app.network.RetryingInterceptor
import app.network2.ApiManager
import app.network2.ApiService
import app.network2.AuthRepository
import app.network2.CachedRequest
import app.network2.ConfigRequester
import app.network2.PaymentRepository
import app.network2.StatButtonsRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// The factories the app graph (app.di.DaggerAppComponent) calls for the network layer, one
// object each, with the arguments the graph passes.

object ProvidePreferencesFactory {
    @JvmStatic
    fun provide(context: Context) = Preferences(context)
}

object ProvideDeviceInfoRepositoryFactory {
    @JvmStatic
    fun provide(context: Context, prefs: Preferences): DeviceInfoRepository2 = DeviceInfo(context, prefs)
}

object ProvideOkHttpClientFactory {
    @JvmStatic
    fun provide(): OkHttpClient = OkHttpClient.Builder().addInterceptor(RetryingInterceptor()).build()
}

object ProvideRestBuilderFactory {
    /** The setting that holds the server's base address: a system property, this machine by default. */
    const val BASE_URL_PROPERTY = "taltario.backend"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"

    @JvmStatic
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

    @JvmStatic
    fun provide(client: OkHttpClient): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
}

object ProvideApiManagerFactory {
    @JvmStatic
    fun provide(builder: Retrofit.Builder): ApiManager = builder.build().create(ApiManager::class.java)
}

object ProvideApiServiceFactory {
    @JvmStatic
    fun provide(builder: Retrofit.Builder): ApiService = builder.build().create(ApiService::class.java)
}

object ProvideResponseCacheFactory {
    @JvmStatic
    fun provide() = ResponseCache()
}

object ProvideNetworkErrorCheckerFactory {
    @JvmStatic
    fun provide(context: Context) = NetworkErrorChecker(context)
}

object ProvidePaymentRepositoryFactory {
    @JvmStatic
    fun provide(
        apiService: ApiService,
        deviceInfo: DeviceInfoRepository2,
        api: ApiManager,
        cache: ResponseCache,
        errorChecker: NetworkErrorChecker
    ) = PaymentRepository(apiService, deviceInfo, api, cache, errorChecker)
}

object ProvideAuthRepositoryFactory {
    @JvmStatic
    fun provide(api: ApiManager, cache: ResponseCache, deviceInfo: DeviceInfoRepository2) =
        AuthRepository(api, cache, deviceInfo)
}

object ProvideStatButtonsRepositoryFactory {
    @JvmStatic
    fun provide(api: ApiManager, cache: ResponseCache, deviceInfo: DeviceInfoRepository2) =
        StatButtonsRepository(api, cache, deviceInfo)
}

object ProvideCachedRequestFactory {
    @JvmStatic
    fun provide(api: ApiManager, cache: ResponseCache, deviceInfo: DeviceInfoRepository2) =
        CachedRequest(api, cache, deviceInfo)
}

object ProvideConfigRequesterFactory {
    @JvmStatic
    fun provide(api: ApiManager, cache: ResponseCache, deviceInfo: DeviceInfoRepository2, prefs: Preferences) =
        ConfigRequester(api, cache, deviceInfo, prefs)
}
