/*
 * Turns a NavigationEvent and an untyped payload into a screen launch, either by building an
 * Intent for a known Activity or by handing the payload to one of several navigator objects built
 * from the same Context. navigate is the central dispatcher: it casts param to the type each event
 * expects, then calls a private helper or a navigator. Reservation and purchase events first show
 * a ConsentDialog and move on only from its complete callback, which may also submit marketing
 * consent for the signed-in member. Question and answer screens are started for a result when the
 * context is an Activity, and started plainly otherwise.
 */
package com.kotlin.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.analytics3.NavigationEvent
import app.hospital.navigation.EventNavigator
import app.navigation.EvaluationNavigator
import app.navigation.HospitalDetailNavigator
import app.navigation.HospitalRequestNavigator
import app.navigation.ReviewDetailNavigator
import app.navigation.SearchNavigator
import app.navigation.SignUpNavigator
import app.navigation.TreatmentProductNavigator
import app.navigation.UserProfileNavigator
import com.valravo.sister.R
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.dialog.ConsentDialog
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.enumeration.UserProfileTabType
import com.kotlin.evaluation.ui.model.EvalReviewListIntentParam
import com.kotlin.extension.asLifecycleOwner
import com.kotlin.hospital.treatmentproduct.model.TreatmentBundlePurchaseModel
import com.kotlin.hospital.treatmentproduct.model.TreatmentProductCommonData
import com.kotlin.hospital.treatmentproduct.response.Answer
import com.kotlin.hospital.treatmentproduct.response.QuestionDetail
import com.kotlin.hospital.treatmentproduct.ui.activity.QuestionDetailActivity
import com.kotlin.hospital.treatmentproduct.ui.activity.QuestionListActivity
import com.kotlin.hospital.treatmentproduct.ui.activity.TreatmentBundleV2DetailActivity
import com.kotlin.hospital.treatmentproduct.ui.activity.WriteAnswerActivity
import com.kotlin.hospital.treatmentproduct.ui.activity.WriteQuestionActivity
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDetailLauncher
import com.kotlin.fenvevex.japan.data.model.SearchStage
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.model.Event
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.profile.usecase.PutMemberConsentSilentUseCase
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.youtube.YouTubeViewActivity
import kotlinx.coroutines.launch
import purchase.navigation.PurchaseNavigator
import consultation.navigation.ConsultationNavigator

/**
 * Builds every navigator eagerly when constructed, each from the same context, so that context
 * must be able to start activities for any event sent to navigate.
 */
class GlobalNavigationDelegate(val context: Context) {

    /**
     * Despite its name this is the ConsultationNavigator, and only the treatment bundle
     * reservation path uses it.
     */
    private val treatmentProductNavigator: ConsultationNavigator = ConsultationNavigator(context)
    private val evaluationNavigator = EvaluationNavigator(context)
    private val hospitalRequestNavigator = HospitalRequestNavigator(context)
    private val hospitalDetailNavigator = HospitalDetailNavigator(context)
    /**
     * Serves GO_JP_HOSPITAL_DETAIL, while hospitalDetailNavigator serves GO_HOSPITAL_DETAIL; both
     * take a Long id.
     */
    private val jpHospitalDetailDelegate = HospitalDetailLauncher(context)
    private val profileSettingNavigator: SignUpNavigator = SignUpNavigator(context)
    private val eventNavigator: EventNavigator2 = EventNavigator2(context)
    private val japanEventNavigator: EventNavigator = EventNavigator(context)
    /**
     * One SearchNavigator serves both the location filter and the total search events.
     */
    private val locationFilterNavigator: SearchNavigator = SearchNavigator(context)
    private val treatmentProductDetailNavigator = TreatmentProductNavigator(context)
    private val purchaseNavigator = PurchaseNavigator(context)
    private val reviewDetailNavigator = ReviewDetailNavigator(context)
    private val userProfileNavigator = UserProfileNavigator(context)

    /**
     * Public, so callers may open the bundle screen directly as well as through
     * GO_TREATMENT_BUNDLE_V2_DETAIL; the whole payload travels as the "data" extra, so
     * TreatmentProductCommonData must be a type Intent can carry.
     */
    fun navigateTreatmentBundleDetail(data: TreatmentProductCommonData) {
        val intent = Intent(context, TreatmentBundleV2DetailActivity::class.java)
        intent.putExtra("data", data)
        context.startActivity(intent)
    }

    /**
     * Same shape as navigateJapanEventDetail; the two differ only in which navigator receives
     * eventType and id.
     */
    private fun navigateEventDetail(event: Event) {
        eventNavigator.goEventDetail(event.eventType, event.id)
    }

    private fun navigateJapanEventDetail(event: Event) {
        japanEventNavigator.openEventDetail(event.eventType, event.id)
    }

    /**
     * A null stage is passed on unchanged, which happens when the payload is missing or is not a
     * SearchStage.
     */
    private fun navigateJapanLocationFilter(defaultStage: SearchStage?) {
        locationFilterNavigator.goLocationFilter(defaultStage)
    }

    /**
     * The model's single bundleId is passed as the bundleIds argument, alongside hospital and
     * amount.
     */
    private fun navigatePurchaseModel(model: TreatmentBundlePurchaseModel) {
        purchaseNavigator.goPurchaseDetail(
            hospitalId = model.hospitalId,
            bundleIds = model.bundleId,
            bundleAmount = model.bundleAmount,
        )
    }

    /**
     * The event id is used as the bundle group id, and the hospital id comes from the nested
     * hospitalInfo.
     */
    private fun navigatePurchaseEvent(event: Event) {
        purchaseNavigator.goPurchaseDetailWithItems(
            bundleGroupId = event.id,
            hospitalId = event.hospitalInfo.id,
            bundleIds = event.bundleIds,
        )
    }

    /**
     * A null param, including one that failed the safe cast in navigate, opens nothing.
     */
    private fun navigateTotalSearch(param: SearchIntentParam?) {
        param?.let {
            locationFilterNavigator.goTotalSearch(param)
        }
    }


    /**
     * The consultation target is always HOSPITAL here; checked comes from the consent dialog
     * callback.
     */
    private fun navigateTreatmentBundleReservation(data: TreatmentProductCommonData, checked: Boolean) {
        treatmentProductNavigator.goConsultationRequestForTreatmentBundle(ConsultationTargetType.HOSPITAL, data, checked)

    }

    /**
     * The Pair's first item is the sign-up parameter and its second is an optional member.
     */
    private fun navigateUserProfileSetting(param: Pair<BaseSignUpParam, Member?>) {
        profileSettingNavigator.goUserProfileSetting(param.first, param.second)

    }


    /**
     * A null url, including a non-String payload after the safe cast, starts nothing; otherwise
     * the url goes in the "url" extra.
     */
    private fun navigateYoutube(url: String?) {
        url?.run {
            val intent = Intent(context, YouTubeViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Shows the consultation consent dialog, and navigation runs only from its complete callback.
     * If marketing types were checked and a user is signed in, consent is sent in a coroutine.
     * navigateAfter is then called with true at once, without waiting for that coroutine.
     */
    private fun navigateWithConfirm(navigateAfter: (Boolean) -> Unit) {
        ConsentDialog.Builder(context)
            .setTitle(context.getString(R.string.terms_consent))
            .setDescription(context.getString(R.string.require_consent))
            .setAcceptType(MemberAcceptanceType.CONSULTATION)
            .setOnCompleteClick { acceptResult ->
                acceptResult.checkedMarketingTypes?.let { request ->
                    val member = MemberManager.safeGetUser()
                    // With no signed-in user the consent request is dropped, but navigation still
                    // continues.
                    member?.let {
                        // Runs only when the context resolves to a lifecycle owner, so the work is
                        // tied to that owner's lifecycleScope; for any other context the consent
                        // step is skipped.
                        context.asLifecycleOwner()?.lifecycleScope?.launch {
                            PutMemberConsentSilentUseCase(member.id, request)
                        }
                    }
                }
                navigateAfter(true)
            }
            .show()
    }

    /**
     * Same flow as navigateWithConfirm, but with the purchase acceptance type, purchase wording
     * and custom complete-button text.
     */
    private fun navigateWithPurchaseConfirm(navigateAfter: (Boolean) -> Unit) {
        ConsentDialog.Builder(context)
            .setTitle(context.getString(R.string.terms_consent))
            .setDescription(context.getString(R.string.require_consent_purchase))
            .setAcceptType(MemberAcceptanceType.PURCHASE)
            .setCompleteBtnText(context.getString(R.string.purchase_after_consent))
            .setOnCompleteClick { acceptResult ->
                acceptResult.checkedMarketingTypes?.let { request ->
                    val member = MemberManager.safeGetUser()
                    member?.let {
                        // Like the consultation path, this needs a lifecycle owner context and is
                        // skipped otherwise.
                        context.asLifecycleOwner()?.lifecycleScope?.launch {
                            PutMemberConsentSilentUseCase(member.id, request)
                        }
                    }
                }
                // Called whether or not consent was submitted, so the purchase screen opens after
                // any completed dialog.
                navigateAfter(true)
            }
            .show()
    }

    /**
     * Opens the screen for [type]; [param] carries the payload that the event expects.
     */
    fun navigate(type: NavigationEvent, param: Any?) {
        // Events not listed fall to the else branch and do nothing. Branches using as throw on a
        // payload of the wrong type, while those using as? treat it as absent.
        when (type) {
            NavigationEvent.GO_USER_PROFILE -> {
                // The cast checks only that param is a Pair; the Long and UserProfileTabType
                // element types are checked when param.first and param.second are used in the next
                // call.
                param as Pair<Long, UserProfileTabType>
                userProfileNavigator.goUserProfile( memberId = param.first, tabType = param.second)
            }

            NavigationEvent.GO_REVIEW_DETAIL -> {
                // The Boolean in second decides whether the comment keyboard is shown on arrival.
                param as Pair<Long, Boolean>
                reviewDetailNavigator.openReviewDetailWithComment(reviewId = param.first, showCommentKeyboard = param.second)
            }

            NavigationEvent.GO_USER_PROFILE_SETTING -> {
                navigateUserProfileSetting(param as Pair<BaseSignUpParam, Member?>)
            }

            NavigationEvent.GO_JAPAN_EVENT_DETAIL -> {
                navigateJapanEventDetail(param as Event)
            }

            NavigationEvent.GO_EVENT_DETAIL -> {
                navigateEventDetail(param as Event)
            }

            NavigationEvent.GO_LOCATION_FILTER -> {
                // A missing or non-SearchStage payload becomes a null default stage rather than an
                // error.
                navigateJapanLocationFilter(defaultStage = param as? SearchStage)
            }

            NavigationEvent.GO_TOTAL_SEARCH -> {
                navigateTotalSearch(param as? SearchIntentParam)
            }

            NavigationEvent.GO_HOSPITAL_DETAIL -> {
                // A null or non-Long param throws here, before any navigation happens.
                hospitalDetailNavigator.goHospitalDetail(param as Long)
            }

            NavigationEvent.GO_JP_HOSPITAL_DETAIL -> {
                jpHospitalDetailDelegate.openHospitalDetail(param as Long)
            }

            NavigationEvent.GO_ENTER_REQUEST_HOSPITAL_DETAIL -> {
                hospitalRequestNavigator.openHospitalDetail(param as Long)
            }

            NavigationEvent.GO_TREATMENT_PRODUCT_DETAIL -> {
                treatmentProductDetailNavigator.goTreatmentProductDetail(param as Long)
            }

            NavigationEvent.GO_TREATMENT_BUNDLE_V2_RESERVATION -> {
                // The cast sits inside the lambda, so a wrong payload fails only after the user
                // completes the consent dialog.
                navigateWithConfirm { checked ->
                    navigateTreatmentBundleReservation(param as TreatmentProductCommonData, checked)
                }
            }

            NavigationEvent.GO_EVALUATION_REVIEW_LIST -> {
                evaluationNavigator.openEvaluationReviewListFromParam(param as EvalReviewListIntentParam)
            }

            NavigationEvent.GO_TREATMENT_BUNDLE_V2_DETAIL -> {
                navigateTreatmentBundleDetail(param as TreatmentProductCommonData)
            }

            NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL -> {
                // An Activity context starts the question detail for a result with request code
                // 400, so the result comes back to that activity. Other contexts cannot receive
                // results, so they start it plainly.
                when (context) {
                    is Activity -> context.startActivityForResult(
                        QuestionDetailActivity.with(
                            context,
                            questionId = param as Long
                        ),
                        400
                    )
                    else -> context.startActivity(
                        QuestionDetailActivity.with(
                            context,
                            questionId = param as Long
                        )
                    )
                }
            }

            // Same as GO_TREATMENT_PRODUCT_QUESTION_DETAIL, including request code 400, but it
            // also asks the screen to show the product shortcut.
            NavigationEvent.GO_TREATMENT_PRODUCT_QUESTION_DETAIL_PRODUCT_SHORTCUT -> {
                when (context) {
                    is Activity -> context.startActivityForResult(
                        QuestionDetailActivity.with(
                            context,
                            questionId = param as Long,
                            showProductShortcut = true
                        ),
                        400
                    )
                    else -> context.startActivity(
                        QuestionDetailActivity.with(
                            context,
                            questionId = param as Long,
                            showProductShortcut = true
                        )
                    )
                }
            }

            // Writing a question uses request code 100, and editing one below uses 100 too, so a
            // result handler cannot tell them apart by code alone.
            NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_QUESTION -> {
                when (context) {
                    is Activity -> context.startActivityForResult(
                        WriteQuestionActivity.createIntent(
                            context,
                            treatmentProductId = param as Long
                        ), 100
                    )
                    else -> context.startActivity(
                        WriteQuestionActivity.createIntent(
                            context,
                            treatmentProductId = param as Long
                        )
                    )
                }
            }

            // Here the payload is the full QuestionDetail being edited, not an id.
            NavigationEvent.GO_TREATMENT_PRODUCT_EDIT_QUESTION -> {
                when (context) {
                    is Activity -> context.startActivityForResult(
                        WriteQuestionActivity.createEditIntent(
                            context,
                            question = param as QuestionDetail
                        ), 100
                    )
                    else -> context.startActivity(
                        WriteQuestionActivity.createEditIntent(
                            context,
                            question = param as QuestionDetail
                        )
                    )

                }
            }

            // The request code here is QuestionListActivity.pageSize, so a result handler must
            // compare against that same value.
            NavigationEvent.GO_TREATMENT_PRODUCT_QNA_LIST -> {
                when (context) {
                    is Activity -> context.startActivityForResult(
                        QuestionListActivity.createIntent(
                            context,
                            treatmentProductId = param as Long
                        ), QuestionListActivity.pageSize
                    )
                    else -> context.startActivity(
                        QuestionListActivity.createIntent(
                            context,
                            treatmentProductId = param as Long
                        )
                    )
                }
            }

            // The payload pairs a Long with the Answer being written, and Activity contexts use
            // request code 300.
            NavigationEvent.GO_TREATMENT_PRODUCT_WRITE_ANSWER -> {
                when (context) {
                    is Activity -> context.startActivityForResult(
                        WriteAnswerActivity.createIntent(
                            context,
                            data = param as Pair<Long, Answer>
                        ), 300
                    )
                    else -> {
                        // A context that is not an Activity cannot receive a result, so the answer
                        // screen is started without one.
                        context.startActivity(
                            WriteAnswerActivity.createIntent(
                                context,
                                data = param as Pair<Long, Answer>
                            )
                        )
                    }
                }
            }

            // After consent the payload is matched by runtime type: an Event opens a purchase by
            // bundle group, and a TreatmentBundlePurchaseModel opens one by bundle. For any other
            // payload the dialog still appears, but nothing opens.
            NavigationEvent.GO_PURCHASE_DETAIL -> {
                navigateWithPurchaseConfirm { checked ->
                    if (param is Event) {
                        navigatePurchaseEvent(param)
                    } else if (param is TreatmentBundlePurchaseModel) {
                        navigatePurchaseModel(param)
                    }
                }
            }

            NavigationEvent.GO_YOUTUBE_DETAIL -> {
                // A non-String or null payload becomes null, so navigateYoutube starts nothing.
                navigateYoutube(param as? String)
            }

            else -> Unit
        }
    }

}
