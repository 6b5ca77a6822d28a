/*
 * Builds explicit intents for the consultation, consultation-request, status, real-model and
 * visit-reservation screens, fills them with string-keyed extras, and starts them from the context
 * given at construction. Most methods cast that context to Activity and call
 * startActivityForResult with a code from the companion object, so the caller's onActivityResult
 * can tell which screen returned. goConsultationStatus uses a plain startActivity.
 * goConsultationRequestForResult hands the intent to a caller-supplied launcher.
 * goReservationStatusDetail opens a web page through WebViewLauncher instead of an activity.
 */
package consultation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import app.navigation.WebViewLauncher
import app.treatment.mapper.toRequestBundle

import com.valravo.sister.R
import com.kotlin.activity.consultation.ChattingConsultationActivity
import com.kotlin.activity.consultation.ChattingConsultationRequestActivity
import com.kotlin.activity.consultation.ConsultationRequestActivity
import com.kotlin.activity.consultation.VisitReservationActivity
import com.kotlin.activity.event.RealModelRequestActivity
import com.kotlin.consultation.ui.ConsultationStatusActivity
import com.kotlin.consultation.ui.ConsultationStatusDetailActivity
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType
import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentMenuModel
import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentProductModel
import com.kotlin.hospital.treatmentproduct.model.TreatmentProductCommonData
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.web.data.model.WebViewParam
import com.kotlin.web.data.model.WebViewType

/**
 * The context must be an Activity for every method that calls startActivityForResult, since any
 * other Context makes the cast throw ClassCastException.
 */
class ConsultationNavigator(private val context: Context) {

    /**
     * Built once with the same context and used only by goReservationStatusDetail.
     */
    private val webViewNavigator = WebViewLauncher(context)

    /**
     * Opens the chat screen for an existing consultation, and its result returns under
     * REQUEST_CHATTING. When visitDateTime is null the extra is still put, holding null.
     */
    fun goChattingConsultation(consultationId: Long, firstApply: Boolean = false, visitDateTime: String? = null) {
        val intent = Intent(context, ChattingConsultationActivity::class.java).apply {
            putExtra("consultationId", consultationId)
            putExtra("firstApply", firstApply)
            putExtra("visitDateTime", visitDateTime)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_CHATTING)
    }

    fun goChattingConsultationRequest(targetType: ConsultationTargetType, targetId: Long, hospitalName: String?, meansType: MeansType = MeansType.NORMAL, hideConsent: Boolean = false) {
        // Returns silently, starting nothing, when MemberManager has no user set, so the caller
        // gets no result and no feedback.
        if (MemberManager.user != null) {
            val intent = Intent(context, ChattingConsultationRequestActivity::class.java).apply {
                putExtra("targetType", targetType)
                putExtra("targetId", targetId)
                putExtra("hospitalName", hospitalName)
                putExtra("meansType", meansType)
                putExtra("hideConsent", hideConsent)
            }
            (context as Activity).startActivityForResult(intent, REQUEST_CONSULTATION_REQUEST)
        }
    }

    /**
     * Opens the same screen as goChattingConsultationRequest, but meansType is fixed to CHAT and
     * the result comes back under WebViewLauncher.channelTalkRequestCode instead of
     * REQUEST_CONSULTATION_REQUEST, so the caller must check for that code.
     */
    fun goChattingConsultationRequestByChat(targetType: ConsultationTargetType, targetId: Long, hospitalName: String, hideConsent: Boolean) {
        if (MemberManager.user != null) {
            val intent = Intent(context, ChattingConsultationRequestActivity::class.java).apply {
                putExtra("targetType", targetType)
                putExtra("targetId", targetId)
                putExtra("hospitalName", hospitalName)
                putExtra("meansType", MeansType.CHAT)
                putExtra("hideConsent", hideConsent)
            }
            (context as Activity).startActivityForResult(intent, WebViewLauncher.channelTalkRequestCode)
        }
    }

    fun goConsultationRequest(
        targetType: ConsultationTargetType,
        targetId: Long,
        hospitalName: String,
        model: TreatmentMenuModel? = null,
        hideConsent: Boolean = false,
    ) {
        val intent = Intent(context, ConsultationRequestActivity::class.java).apply {
            putExtra("targetType", targetType)
            putExtra("targetId", targetId)
            putExtra("hospitalName", hospitalName)
            // The model may be null, and the treatmentMenu extra is then put holding null.
            putExtra("treatmentMenu", model)
            putExtra("hideConsent", hideConsent)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_CONSULTATION_REQUEST)
    }

    fun goConsultationRequestForTreatmentBundle(
        targetType: ConsultationTargetType,
        data: TreatmentProductCommonData,
        hideConsent: Boolean = false,
    ) {
        // Wraps the one product and its single converted bundle in a menu model, so the request
        // screen gets the same treatmentMenu extra as in goConsultationRequest. The menu id is set
        // to 0 rather than taken from data.
        val model = TreatmentMenuModel(
            id = 0,
            productList = listOf(
                TreatmentProductModel(
                    id = data.product.id,
                    name = data.product.name,
                    bundleList = listOf(data.bundle.toRequestBundle()),
                ),
            ),
        )
        val intent = Intent(context, ConsultationRequestActivity::class.java).apply {
            putExtra("targetType", targetType)
            // The target id and hospital name come from the data's hospital, not from a separate
            // argument.
            putExtra("targetId", data.hospital.id)
            putExtra("hospitalName", data.hospital.name)
            putExtra("treatmentMenu", model)
            putExtra("hideConsent", hideConsent)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_CONSULTATION_REQUEST)
    }

    /**
     * Launches through the caller's registered ActivityResultLauncher, so no Activity cast and no
     * request code are involved. No treatmentMenu extra is put.
     */
    fun goConsultationRequestForResult(targetType: ConsultationTargetType, targetId: Long, hospitalName: String, hideConsent: Boolean, startForResult: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, ConsultationRequestActivity::class.java).apply {
            putExtra("targetType", targetType)
            putExtra("targetId", targetId)
            putExtra("hospitalName", hospitalName)
            putExtra("hideConsent", hideConsent)
        }
        startForResult.launch(intent)
    }

    fun goConsultationStatus() {
        // Started without a result and without the Activity cast.
        val intent = Intent(context, ConsultationStatusActivity::class.java)
        context.startActivity(intent)
    }

    fun goConsultationStatusDetail(consultationId : Long) {
        val intent = Intent(context, ConsultationStatusDetailActivity::class.java).apply {
            putExtra("consultationId", consultationId)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_STATUS_DETAIL)
    }

    /**
     * The extra key is realmodelId, and the target screen must read it under that exact spelling.
     */
    fun goRealModelRequest(realmodelId: Long, hospitalName: String?, hideConsent: Boolean = false) {
        val intent = Intent(context, RealModelRequestActivity::class.java).apply {
            putExtra("realmodelId", realmodelId)
            putExtra("hospitalName", hospitalName)
            putExtra("hideConsent", hideConsent)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_REAL_MODEL)
    }

    /**
     * The URL puts first, then the request type of third, then second into the path. For example,
     * (12, 34, type) builds the reservation base URL followed by /consultation/12/, the type's
     * request string, and /34.
     */
    fun goReservationStatusDetail(triple: Triple<Long, Long, ConsultationType>) {
        webViewNavigator.launch(
            WebViewParam(
                url = "${Resource.getString(R.string.JP_RESERVATION_URL)}/consultation/${triple.first}/${triple.third.getRequestType()}/${triple.second}",
                type = WebViewType.RESERVATION_STATUS_DETAIL,
                title = Resource.getString(R.string.reservation_status_detail),
            )
        )
    }

    /**
     * roomId and messageId are Strings, unlike the Long ids used by the other methods. The result
     * returns under REQUEST_VISIT_RESERVATION.
     */
    fun goVisitReservation(roomId: String, messageId: String, hospitalName: String?){
        val intent = Intent(context, VisitReservationActivity::class.java).apply {
            putExtra("roomId", roomId)
            putExtra("messageId", messageId)
            putExtra("hospitalName", hospitalName)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_VISIT_RESERVATION)
    }

    /**
     * Request codes that callers compare in onActivityResult, so the codes a caller handles must
     * stay distinct from one another.
     */
    companion object {
        const val REQUEST_CHATTING = 32301
        val REQUEST_STATUS_DETAIL = 2931
        const val REQUEST_REAL_MODEL = 1941
        const val REQUEST_CONSULTATION_REQUEST = 3242
        val REQUEST_CHATTING_REQUEST = 9828
        val REQUEST_VISIT_RESERVATION = 4920
    }
}
