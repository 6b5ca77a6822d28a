/*
 * Builds one shared OkHttp client and one Retrofit instance with a customized Gson converter, then
 * creates the service interfaces from that Retrofit as companion-object properties. Companion
 * initialization runs in declaration order: the client is built first, the init block wires it
 * into the Retrofit, and only then are the services created. Every request passes through an
 * interceptor that adds auth, locale, device, app-version, advertising-ID and A/B-test headers,
 * reading companion state at send time. Java callers reach some services through getters on the
 * single enum constant, and others as @JvmField statics or companion properties.
 */
package com.kotlin.http

import android.content.Context

import app.analytics2.FlipperSetup
import app.analytics2.RemoteConfigStore

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.valravo.sister.App
import com.valravo.sister.R
import com.valravo.sister.http.EvaluationCommentService
import com.valravo.sister.http.OldReviewService
import com.valravo.sister.http.PostService
import com.valravo.sister.http.ReportService
import com.valravo.sister.http.UserService
import com.valravo.sister.http.ZzimService
import com.valravo.sister.util.AdvertisingIdHelper
import com.valravo.sister.util.HttpLoggingInterceptor
import com.google.gson.GsonBuilder
import com.kotlin.adapter.ApplicationEventSerializer
import com.kotlin.enumeration.BuildType
import com.kotlin.eventcollector.ApplicationEvent
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.Resource
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.LocaleUtils
import com.kotlin.util.MessageAdapterConfig

import evaluation.EvaluationApi

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import java.util.concurrent.TimeUnit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

enum class ApiServices {
    instance;

    /**
     * Fills the version and advertising-ID values that the header interceptor reads. Until this
     * runs, those headers go out as empty strings.
     */
    fun setContext(context: Context) {
        appVersionName = "a3.96.1"
        appVersionCode = "375"
        adId = AdvertisingIdHelper.getAdId()
    }

    /**
     * These getters return the companion's shared objects, so every caller uses the same
     * Retrofit-created implementation.
     */
    fun evaluationCommentService(): EvaluationCommentService {
        return evaluationCommentService
    }

    fun messageService(): MessageApi {
        return messageService
    }

    fun oldUserService(): UserService {
        return legacyUserService
    }

    fun pageService(): PageService {
        return pageService
    }

    fun postService(): PostService {
        return postService
    }

    fun reportService(): ReportService {
        return reportService
    }

    fun reviewService(): OldReviewService {
        return oldReviewService
    }

    fun widgetService(): WidgetApi {
        return widgetService
    }

    fun zzimService(): ZzimService {
        return zzimService
    }

    companion object {
        /**
         * Nullable because nothing sets them until setContext or refreshAdId runs.
         */
        private var appVersionName: String? = null
        private var appVersionCode: String? = null
        private var adId: String? = null

        @JvmField
        val client: OkHttpClient = createHttpClient()

        /**
         * Assigned in the init block. Any property that uses it must be declared after that block,
         * or it would read the value before it is assigned.
         */
        private val oldRetrofit: Retrofit

        init {
            // Only @Expose-annotated fields are serialized or parsed, apart from types that get
            // their own adapter below.
            val builder = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            MessageAdapterConfig.registerMessageTypes(builder)
            builder.registerTypeAdapter(
                ApplicationEvent::class.java,
                ApplicationEventSerializer()
            )

            // The converter takes the Gson built from the builder at this point, so every adapter
            // must be registered before this call. The base URL comes from a string resource.
            oldRetrofit = Retrofit.Builder()
                .baseUrl(Resource.getString(R.string.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(builder.create()))
                .addCallAdapterFactory(CoroutineRxAdapter.create())
                .build()
        }

        /**
         * Each create call returns an implementation bound to oldRetrofit, so all services share
         * one client, header set, cookie jar and converter, whether they return suspend results,
         * Single or Call.
         */
        private val legacyUserService: UserService = oldRetrofit.create(UserService::class.java)

        @JvmField
        val userService: MemberApi = oldRetrofit.create(MemberApi::class.java)

        @JvmField
        val hospitalService: HospitalApi = oldRetrofit.create(HospitalApi::class.java)
        val doctorService: DoctorApi = oldRetrofit.create(DoctorApi::class.java)

        @JvmField
        val eventService: EventApi = oldRetrofit.create(EventApi::class.java)

        @JvmField
        val evaluationService: EvaluationApi = oldRetrofit.create(EvaluationApi::class.java)
        /**
         * Private; callers get it through evaluationCommentService().
         */
        private val evaluationCommentService: EvaluationCommentService =
            oldRetrofit.create(EvaluationCommentService::class.java)

        val bannerService: NoticeBannerApi = oldRetrofit.create(NoticeBannerApi::class.java)

        @JvmField
        val consultationService: ConsultationApi = oldRetrofit.create(ConsultationApi::class.java)

        val postService: PostService = oldRetrofit.create(PostService::class.java)

        val reportService: ReportService = oldRetrofit.create(ReportService::class.java)

        val zzimService: ZzimService = oldRetrofit.create(ZzimService::class.java)

        val oldReviewService: OldReviewService = oldRetrofit.create(OldReviewService::class.java)

        @JvmField
        val reviewService: ReviewService = oldRetrofit.create(ReviewService::class.java)

        val searchService: SearchService = oldRetrofit.create(SearchService::class.java)

        val messageService: MessageApi = oldRetrofit.create(MessageApi::class.java)

        val logService: ShareApi = oldRetrofit.create(ShareApi::class.java)

        /**
         * Private; callers get it through widgetService().
         */
        private val widgetService: WidgetApi = oldRetrofit.create(WidgetApi::class.java)

        val authService: PhoneAuthApi = oldRetrofit.create(PhoneAuthApi::class.java)

        val fileService: UploadApi = oldRetrofit.create(UploadApi::class.java)

        @JvmField
        val noticeService: NoticeApi = oldRetrofit.create(NoticeApi::class.java)

        val pageService: PageService = oldRetrofit.create(PageService::class.java)

        val chattingService: ChattingService = oldRetrofit.create(ChattingService::class.java)

        val blindService: BlindApi = oldRetrofit.create(BlindApi::class.java)

        @JvmField
        val localeService: TranslationApi = oldRetrofit.create(TranslationApi::class.java)

        @JvmField
        val commentService: CommentService = oldRetrofit.create(CommentService::class.java)

        val featureSurveyService: FeatureSurveyApi = oldRetrofit.create(FeatureSurveyApi::class.java)

        val webViewService: UrlRequestApi = oldRetrofit.create(UrlRequestApi::class.java)
        val featureToggleService: FeatureToggleApi = oldRetrofit.create(FeatureToggleApi::class.java)
        val gangUnTvService: GangUnTvApi = oldRetrofit.create(GangUnTvApi::class.java)
        val communityService: UserService2 = oldRetrofit.create(UserService2::class.java)
        val categoryService: CategoryService = oldRetrofit.create(CategoryService::class.java)
        val purchaseService: PurchaseService = oldRetrofit.create(PurchaseService::class.java)
        val paymentService: PaymentService = oldRetrofit.create(PaymentService::class.java)

        private fun createHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Connect, read and write each get their own 20-second limit.
            builder.connectTimeout(20, TimeUnit.SECONDS)
            builder.readTimeout(20, TimeUnit.SECONDS)
            builder.writeTimeout(20, TimeUnit.SECONDS)

            // Interceptors run in the order added, so the error interceptor, the logger and
            // anything added later all see the request after these headers are set.
            builder.addInterceptor(AuthHeaderInterceptor())
            builder.addInterceptor(AuthErrorInterceptor())

            // The logging interceptor is added at BODY level only in debuggable builds.
            if (BuildType.isDebuggable()) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(loggingInterceptor)
            }

            // Cookies are cached in memory and persisted to shared preferences. Building the jar
            // needs App.getAppContext() at the moment the companion first loads.
            builder.cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    SharedPrefsCookiePersistor(App.getAppContext())
                )
            )

            // Runs before build(), so anything FlipperSetup adds to the builder ends up in the
            // client.
            FlipperSetup.addInterceptor(builder)

            return builder.build()
        }

        @JvmStatic
        fun refreshAdId() {
            adId = AdvertisingIdHelper.getAdId()
        }

        /**
         * 모든 요청에 인증, 언어, 기기, 앱 버전, 광고 ID, A/B 테스트 헤더를 붙임
         */
        class AuthHeaderInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // header() replaces any existing value with the same name. Values are read on
                // every call, so changes to the token, locale, ID or A/B map apply without
                // rebuilding the client. Null version and ID values become empty strings, and the
                // A/B map is serialized to JSON each time.
                val request = chain.request().newBuilder()
                    .header("Authorization", AuthTokenStore.getToken())
                    .header("accept-language", LocaleUtils.getCurrentLocaleString())
                    .header("deviceType", "ANDROID")
                    .header("appVersionName", appVersionName ?: "")
                    .header("appVersionCode", appVersionCode ?: "")
                    .header("adid", adId ?: "")
                    .header("abtest", GsonSingleTon.toJson(RemoteConfigStore.getAbTestMap()))
                    .build()

                return chain.proceed(request)
            }
        }
    }
}
