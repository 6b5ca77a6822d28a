/*
 * Registers one Koin singleton per HTTP API interface, each a Retrofit-generated proxy built from
 * one Retrofit instance resolved from the Koin container. Consumers inject these by type, so every
 * caller of a given interface shares one proxy and whatever base URL, client and converters that
 * Retrofit was configured with. A Retrofit definition must be registered in a module loaded into
 * the same Koin context, or resolving any type here fails.
 */
package app.di

import com.valravo.sister.http.ZzimService
import com.kotlin.http.CommentService
import com.kotlin.http.ConsultationApi
import com.kotlin.http.DoctorApi
import com.kotlin.http.EventApi
import com.kotlin.http.EventCollectorApi
import com.kotlin.http.GangUnTvApi
import com.kotlin.http.HospitalApi
import com.kotlin.http.HospitalEnterRequestApi
import com.kotlin.http.HospitalV2Api
import com.kotlin.http.MemberApi
import com.kotlin.http.NoticeApi
import com.kotlin.http.NoticeBannerApi
import com.kotlin.http.PaymentService
import com.kotlin.http.PurchaseService
import com.kotlin.http.ReviewService
import com.kotlin.http.SearchApi
import com.kotlin.http.SearchService
import com.kotlin.http.TagApi
import com.kotlin.http.TagApi2
import com.kotlin.http.TreatmentQnaApi
import com.kotlin.http.UploadApi
import com.kotlin.http.UrlRequestApi
import com.kotlin.http.UserService2
import com.kotlin.http.WidgetApi
import evaluation.EvaluationApi
import app.operationgroup.OperationGroupService
import org.koin.dsl.module
import retrofit2.Retrofit
import repository.SearchTreatmentRepository

// Retrofit service singletons, each created from the shared Retrofit instance.
val networkModule = module {

    // Koin builds each single lazily on first injection and then caches it, so create() runs once
    // per interface. Retrofit.create accepts only interfaces and throws IllegalArgumentException
    // for a class type.
    single<TagApi> { get<Retrofit>().create(TagApi::class.java) }
    single<MemberApi> { get<Retrofit>().create(MemberApi::class.java) }
    single<OperationGroupService> { get<Retrofit>().create(OperationGroupService::class.java) }
    single<NoticeBannerApi> { get<Retrofit>().create(NoticeBannerApi::class.java) }
    single<EventApi> { get<Retrofit>().create(EventApi::class.java) }
    single<EvaluationApi> { get<Retrofit>().create(EvaluationApi::class.java) }
    single<UrlRequestApi> { get<Retrofit>().create(UrlRequestApi::class.java) }
    single<WidgetApi> { get<Retrofit>().create(WidgetApi::class.java) }
    single<HospitalEnterRequestApi> { get<Retrofit>().create(HospitalEnterRequestApi::class.java) }
    single<SearchService> { get<Retrofit>().create(SearchService::class.java) }
    single<SearchApi> { get<Retrofit>().create(SearchApi::class.java) }
    single<ConsultationApi> { get<Retrofit>().create(ConsultationApi::class.java) }
    single<UploadApi> { get<Retrofit>().create(UploadApi::class.java) }
    single<NoticeApi> { get<Retrofit>().create(NoticeApi::class.java) }
    single<UserService2> { get<Retrofit>().create(UserService2::class.java) }
    single<HospitalApi> { get<Retrofit>().create(HospitalApi::class.java) }
    single<HospitalV2Api> { get<Retrofit>().create(HospitalV2Api::class.java) }
    single<DoctorApi> { get<Retrofit>().create(DoctorApi::class.java) }
    single<GangUnTvApi> { get<Retrofit>().create(GangUnTvApi::class.java) }
    single<ReviewService> { get<Retrofit>().create(ReviewService::class.java) }
    single<ZzimService> { get<Retrofit>().create(ZzimService::class.java) }
    single<CommentService> { get<Retrofit>().create(CommentService::class.java) }
    // TagApi2 is bound under its own type key, separate from TagApi, so injecting one never yields
    // the other's proxy.
    single<TagApi2> { get<Retrofit>().create(TagApi2::class.java) }
    single<TreatmentQnaApi> { get<Retrofit>().create(TreatmentQnaApi::class.java) }
    single<PurchaseService> { get<Retrofit>().create(PurchaseService::class.java) }
    single<PaymentService> { get<Retrofit>().create(PaymentService::class.java) }
    single<EventCollectorApi> { get<Retrofit>().create(EventCollectorApi::class.java) }
    // Although named as a repository, this binding is a Retrofit proxy, so
    // SearchTreatmentRepository must be an interface whose methods carry Retrofit HTTP
    // annotations. Calls on it become network requests through the shared Retrofit.
    single<SearchTreatmentRepository> { get<Retrofit>().create(SearchTreatmentRepository::class.java) }
}
