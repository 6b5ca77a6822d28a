/*
 * Registers the app's repositories, data sources, one use case and one view model with Koin,
 * binding each to the type that callers request. Every entry except the remote-config store is a
 * factory, so each lookup builds a new object. The `get()` calls fill constructor arguments by
 * looking up their parameter types elsewhere in the Koin graph. If one of those types has no
 * definition, Koin throws when the object is first requested, not when the module loads.
 */
package app.di

import app.consultation.ConsultationRepository
import app.consultation.ConsultationRepositoryImpl
import app.doctor.DoctorRepository
import app.doctor.DoctorRepositoryImpl
import app.event3.EventRepository
import app.event3.EventRepositoryImpl
import app.member.BaseMemberRepository
import app.member.MemberRepositoryImpl
import app.payment.repository.PaymentRepository
import app.payment.repository.PaymentRepositoryImpl
import app.purchase.PurchaseRepository
import app.purchase.PurchaseRepositoryImpl
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.RemoteConfigStore
import app.search4.BaseViewModel
import app.search4.SearchViewModel
import com.kotlin.home.data.repository.HomeWidgetRepository
import com.kotlin.home.data.repository.DefaultWidgetRepository
import com.kotlin.hospital.treatmentproduct.repository.TreatmentProductRepository
import com.kotlin.member.data.repository.DefaultMemberRepository
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.locale.DefaultTranslateRepository
import com.kotlin.model.locale.TranslateRepository
import com.kotlin.profile.data.repository.DefaultProfileSettingRepository
import com.kotlin.profile.data.repository.ProfileSettingRepository
import com.kotlin.repository.EventRepository as RemoteEventRepository
import com.kotlin.repository.SearchRepository
import com.kotlin.repository.SearchRepositoryBase
import com.kotlin.repository.TagRepository
import comment.CommentListRepository
import comment.CommentListSource
import community.repository.CommunityDataSource
import community.repository.CommunityDataSourceImpl
import data.banner.BannerDataSource
import data.banner.RemoteBannerDataSource
import evaluation.repository.EvaluationRepository
import evaluation.repository.EvaluationRepositoryImpl
import event.data.EventDataSource
import event.data.EventDataSourceImpl
import repository.HospitalRepository
import repository.HospitalRepositoryImpl
import notice.NoticeRepository
import notice.NoticeRepositoryImpl
import org.koin.dsl.module
import repository.EnterRequestRepository
import repository.EnterRequestRepositoryImpl
import review.repository.ReviewRepository
import review.repository.ReviewRepositoryImpl
import tag.TagRepositoryImpl
import app.state2.ImageUploadUseCase
import app.state2.ImageUploadUseCaseImpl
import zzim.repository.ZzimRepository
import zzim.repository.ZzimRepositoryImpl

/**
 * `module { }` only records these definitions and builds nothing yet. They take effect once the
 * module is passed to Koin's startup or load call.
 */
val appModule = module {
    // Registered under the concrete class, so only a request for `TagRepositoryImpl` finds it. A
    // request for `TagRepository` gets the separate definition further down.
    factory<TagRepositoryImpl> { TagRepositoryImpl(get()) }
    factory<MemberRepository> { DefaultMemberRepository(get()) }
    factory<TranslateRepository> { DefaultTranslateRepository() }
    factory<SearchRepositoryBase> { SearchRepository() }
    factory<HomeWidgetRepository> { DefaultWidgetRepository(get()) }
    factory<BannerDataSource> { RemoteBannerDataSource(get()) }
    factory<EventRepository> { EventRepositoryImpl(get()) }
    factory<EvaluationRepository> { EvaluationRepositoryImpl(get()) }
    factory<ConsultationRepository> { ConsultationRepositoryImpl(get()) }
    factory<EnterRequestRepository> { EnterRequestRepositoryImpl(get()) }
    // Koin resolves each `get()` on its own, by the type of the matching constructor parameter.
    factory<ImageUploadUseCase> { ImageUploadUseCaseImpl(get(), get()) }
    factory<BaseMemberRepository> { MemberRepositoryImpl(get()) }
    factory<ProfileSettingRepository> { DefaultProfileSettingRepository(get()) }
    // `single` keeps one instance for the life of the Koin application. Every consumer therefore
    // shares whatever state this store holds, unlike the factory entries.
    single<RemoteConfigRepository> { RemoteConfigStore() }
    factory<NoticeRepository> { NoticeRepositoryImpl(get()) }
    factory<CommunityDataSource> { CommunityDataSourceImpl(get()) }
    factory<HospitalRepository> { HospitalRepositoryImpl(get()) }
    factory<DoctorRepository> { DoctorRepositoryImpl(get(), get()) }
    factory<EventDataSource> { EventDataSourceImpl(get()) }
    factory<ReviewRepository> { ReviewRepositoryImpl(get()) }
    factory<ZzimRepository> { ZzimRepositoryImpl(get()) }
    // As a plain factory, each injection of `BaseViewModel` produces a new `SearchViewModel`, and
    // Koin ties none of them to a screen's lifecycle.
    factory<BaseViewModel> { SearchViewModel(get()) }
    factory<CommentListSource> { CommentListRepository(get()) }
    factory<TagRepository> { TagRepository() }
    factory<TreatmentProductRepository> { TreatmentProductRepository() }
    factory<PurchaseRepository> { PurchaseRepositoryImpl(get()) }
    factory<PaymentRepository> { PaymentRepositoryImpl(get()) }
    // The import alias keeps this type apart from the `EventRepository` bound earlier. The two are
    // different types, so both definitions can coexist without overriding each other.
    factory<RemoteEventRepository> { RemoteEventRepository(get()) }
}
