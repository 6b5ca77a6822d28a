/*
 * Builds the app's HTTP stack as Koin singletons, each created on first use and resolved by type
 * through get(). The OkHttpClient pulls in the Cache and the header Interceptor, and Retrofit
 * pulls in the Gson and the client, so declaration order inside the module does not matter.
 */
package app.di

import app.analytics2.RemoteConfigStore
import app.analytics2.FlipperSetup
import com.valravo.sister.R
import com.valravo.sister.util.AdvertisingIdHelper
import com.valravo.sister.util.HttpLoggingInterceptor
import com.google.gson.GsonBuilder
import com.kotlin.adapter.ApplicationEventSerializer
import com.kotlin.enumeration.BuildType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.http.AuthErrorInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Resource
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.LocaleUtils
import com.kotlin.util.MessageAdapterConfig
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val retrofitModule: Module = module {
    // 10 MiB response cache in the app's cache directory
    single<Cache> { androidApplication().cacheDir.run { Cache(this, 10485760L) } }

    single {
        // Only fields marked @Expose are read or written, and the message type adapters and the
        // ApplicationEvent serializer are registered on the builder before create().
        GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .apply {
                MessageAdapterConfig.registerMessageTypes(this)
                registerTypeAdapter(
                    ApplicationEvent::class.java,
                    ApplicationEventSerializer()
                )
            }
            .create()
    }

    single {
        OkHttpClient.Builder()
            .cache(get<Cache>())
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthErrorInterceptor())
            .also {
                // Application interceptors run in the order added: AuthErrorInterceptor, then
                // logging, then headers, then whatever FlipperSetup adds. Logging is set to BODY
                // level only on debuggable builds.
                it.addInterceptor(HttpLoggingInterceptor().apply {
                    if (BuildType.isDebuggable()) {
                        setLevel(HttpLoggingInterceptor.Level.BODY)
                    }
                })

                it.addInterceptor(get<Interceptor>())

                FlipperSetup.addInterceptor(it)
            }
            .build()
    }

    // The base URL comes from a string resource, and Retrofit rejects one whose path does not end
    // in a slash; get() supplies the Gson and the OkHttpClient singletons.
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(Resource.getString(R.string.BASE_URL))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(get())
            .build()
    }

    // Adds auth, locale, device, app version, ad id and A/B test headers to every request
    single {
        // Rebuilds each request with header(), which replaces any header of the same name. Values
        // are read on every call, so a changed token or locale applies to the next request.
        Interceptor {
            with(it) {
                request().newBuilder().apply {
                    header("Authorization", AuthTokenStore.getToken())
                    header("accept-language", LocaleUtils.getCurrentLocaleString())
                    header("deviceType", "ANDROID")
                    header("appVersionName", "a3.96.1")
                    header("appVersionCode", "375")
                    // A missing advertising id is sent as an empty value.
                    header("adid", AdvertisingIdHelper.getAdId().orEmpty())
                    header("abtest", GsonSingleTon.toJson(RemoteConfigStore.getAbTestMap()))
                }.build().let {
                    proceed(it)
                }
            }
        }
    }
}
