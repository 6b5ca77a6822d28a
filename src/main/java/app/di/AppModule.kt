/*
 * Tells the Koin container how to build each screen's view model and one repository. Entries made
 * with factory return a new object on every request. Entries made with viewModel are kept in the
 * requesting owner's ViewModelStore. Each get() is resolved from another loaded definition by the
 * constructor's expected type. Entries with a parameter list take caller values passed with
 * parametersOf, matched by position and type.
 */
package app.di

import com.bumptech.glide.RequestManager
import com.kotlin.community.ui.temp.CommunityCategoryViewModel
import com.kotlin.community.viewmodel.CommunityListViewModel
import com.kotlin.community.viewmodel.CommunityWriteViewModel
import com.kotlin.consultation.ConsultationViewModel
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2
import com.kotlin.developermode.viewmodel.DeviceInfoViewModel
import com.kotlin.developermode.viewmodel.WebViewViewModel
import com.kotlin.doctor.viewmodel.DoctorViewModel
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel
import com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel
import com.kotlin.event.interested.viewmodel.InterestedEventViewModel
import com.kotlin.event.japan.viewmodel.JapanEventViewModel
import com.kotlin.event.normal.viewmodel.EventGroupViewModel
import com.kotlin.event.normal.viewmodel.EventRankingViewModel
import com.kotlin.event.normal.viewmodel.EventViewModel
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel
import com.kotlin.hospital.treatmentproduct.model.TreatmentProductCommonData
import com.kotlin.hospital.treatmentproduct.viewmodel.TreatmentProductViewModel
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import com.kotlin.hospital.v2.viewmodel.JPHospitalTabViewModel
import com.kotlin.fenvevex.viewmodel.SearchFilterViewModel
import com.kotlin.login.viewmodel.JpSnsLoginViewModel
import com.kotlin.member.viewmodel.UserAuthViewModel
import com.kotlin.model.treatment.Treatment
import com.kotlin.mypage.viewmodel.MyPageViewModel
import com.kotlin.payment.normal.viewmodel.PaymentHostViewModel
import com.kotlin.permission.PermissionDelegate
import com.kotlin.photoeditor.model.CropTarget
import com.kotlin.photoeditor.util.PelveniaManager
import com.kotlin.photoeditor.viewmodel.CropViewModel
import com.kotlin.photoeditor.viewmodel.MultiPhotoEditorViewModel
import com.kotlin.presenter.event.temp.EventGroupPageRepository
import com.kotlin.profile.viewmodel.ProfileSettingViewModel
import com.kotlin.purchase.data.model.enumeration.PurchaseStatus
import com.kotlin.purchase.data.model.request.PurchaseCreateRequest
import com.kotlin.purchase.data.model.response.Purchase
import com.kotlin.purchase.viewmodel.PurchaseDetailViewModel
import com.kotlin.purchase.viewmodel.PurchaseInfoViewModel
import com.kotlin.search.viewmodel.GlobalSearchViewModel
import com.kotlin.search.viewmodel.SearchEvaluationTabViewModel
import com.kotlin.splash.viewmodel.SplashViewModel
import com.kotlin.tag.TagViewModel
import app.fenvevex.location.JPLocationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin can only resolve these classes after this module is loaded at startup. Requesting any of
 * them before that fails with a missing-definition error.
 */
val koinModule =
    module {
        // tag
        factory { TagViewModel(get(), get()) }

        // home
        factory { HomeViewModel(get(), get()) }

        // Event
        factory { EventViewModel(get(), get(), get(), get(), get(), get()) }

        // Consultation
        factory { ConsultationViewModel(get(), get()) }

        // review evaluation
        factory { EvaluateConsultationViewModel(get(), get(), get(), get()) }
        factory { EvaluationReviewViewModel(get(), get(), get()) }

        // hospital
        factory { HospitalListViewModel(get()) }
        factory { HospitalDetailViewModel(get()) }

        // developer mode
        factory { DeveloperModeViewModel(get(), get()) }
        factory { DeveloperModeViewModel2(get()) }
        // Built with no container lookups, so these entries resolve even when no other definitions
        // are loaded.
        factory { DeviceInfoViewModel() }
        factory { WebViewViewModel() }

        factory { HospitalFilterViewModel() }

        // jp login
        factory { JpSnsLoginViewModel(get(), get()) }

        // mypage
        factory { ProfileSettingViewModel(get()) }

        factory { CommunityListViewModel(get(), get()) }

        factory { HospitalViewModel(get(), get(), get(), get()) }

        // doctor
        factory { DoctorViewModel(get()) }

        factory { JapanEventViewModel(get(), get(), get()) }

        factory { MyPageViewModel(get(), get()) }

        // interested Event
        factory { InterestedEventViewModel(get()) }

        // Splash
        factory { SplashViewModel(get()) }

        // The caller passes parametersOf(communityId, permissionDelegate) in that order. The two
        // get() calls fill the middle constructor slots. Swapping the caller values fails the
        // per-position type check when the definition runs.
        factory { (communityId: Long, permissionDelegate: PermissionDelegate) ->
            CommunityWriteViewModel(communityId, get(), get(), permissionDelegate)
        }

        // As a factory, each injection receives a separate repository instance.
        factory { EventGroupPageRepository() }

        factory { CommunityCategoryViewModel(get()) }

        // The value must be a Long. parametersOf(42L) builds EventGroupViewModel(42, …), but a
        // plain Int 42 does not match Long and fails.
        factory { (eventGroupId: Long) -> EventGroupViewModel(eventGroupId, get()) }

        factory { UserAuthViewModel(get()) }

        // Unlike the factories above, repeated requests from the same activity or fragment return
        // the instance already stored for that owner.
        viewModel { JPLocationViewModel() }

        viewModel { JPHospitalTabViewModel(get()) }

        // evaluationId is the only caller value. The remaining four arguments come from the
        // container.
        factory { (evaluationId: Long) ->
            EvaluationDetailViewModel(evaluationId, get(), get(), get(), get())
        }

        // search
        factory { SearchEvaluationTabViewModel(get(), get(), get()) }

        // treatment
        factory { (data: TreatmentProductCommonData) -> TreatmentProductViewModel(data) }

        // purchase
        factory { (request: PurchaseCreateRequest) ->
            PurchaseDetailViewModel(request, get(), get(), get())
        }

        // Three positional values are expected: a Purchase, a String and an Int. For point, pass
        // an Int such as 0; a Long in that position fails the type check.
        factory { (purchase: Purchase, payMethodCode: String, point: Int) ->
            PaymentHostViewModel(purchase, payMethodCode, point, get())
        }

        // The parameters are used only when the owner's store has no instance yet. A later request
        // from the same owner returns the stored object with its original status and purchaseId.
        viewModel { (status: PurchaseStatus, purchaseId: Long) ->
            PurchaseInfoViewModel(status, purchaseId, get())
        }

        factory { SearchFilterViewModel() }

        // Because title is typed CharSequence, both a String and styled text pass the type check.
        factory { (treatment: Treatment, title: CharSequence) -> EventRankingViewModel(treatment, title) }

        // Injected parameters are read by position, checked against the given class.
        viewModel { params ->
            GlobalSearchViewModel(params.elementAt(0, Lazy::class), get(), get())
        }

        // photo editor
        viewModel { params ->
            MultiPhotoEditorViewModel(
                params.elementAt(0, ArrayList::class),
                params.elementAt(1, RequestManager::class),
                params.elementAt(2, PelveniaManager::class)
            )
        }

        // Scoped to the owner like the other viewModel entries, so the CropTarget given on first
        // creation is the one kept.
        viewModel { (input: CropTarget) -> CropViewModel(input) }
    }
