/*
 * Launches evaluation screens for a result from an Activity context, passing ids or objects as
 * intent extras under string keys. The companion holds the request codes, so the calling Activity
 * can match results in onActivityResult. Only the consultation and detail codes have public
 * getters. openEvaluationReviewListFromParam unpacks a parameter object into
 * goEvaluationReviewList, which builds that intent itself.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.kotlin.enumeration.EntityType
import com.kotlin.evaluation.ui.activity.EvaluateNonSurgicalConsultationActivity
import com.kotlin.evaluation.ui.activity.EvaluationDetailActivity
import com.kotlin.evaluation.ui.activity.EvaluationReviewListActivity
import com.kotlin.evaluation.ui.model.EvalReviewListIntentParam
import com.kotlin.model.consultation.Consultation

class EvaluationNavigator(private val context: Context) {
    /**
     * Request codes are private constants. An Activity that handles results compares its
     * requestCode against the getters below.
     */
    companion object {
        // Request Codes
        private const val REQUEST_EVALUATE_SURGICAL_CONSULTATION = 28913
        /**
         * Both non-surgical entry points share this code, so a result handler cannot tell whether
         * the screen was opened by id or by Consultation object.
         */
        private const val REQUEST_EVALUATE_CONSULTATION = 1831
        /**
         * No getter exposes this code.
         */
        private const val REQUEST_EVALUATION_REVIEW_LIST = 1943
        private const val REQUEST_EVALUATION_DETAIL = 1942

        // Public getters for Request Codes
        fun getConsultationRequestCode(): Int = REQUEST_EVALUATE_CONSULTATION
        fun getEvaluationDetailRequestCode(): Int = REQUEST_EVALUATION_DETAIL
    }

    /**
     * 비수술 상담 평가 화면으로 이동 (consultationId로)
     */
    fun openNonSurgicalEvaluation(consultationId: Long) {
        val intent = Intent(context, EvaluateNonSurgicalConsultationActivity::class.java).apply {
            // The key string is the only link to the receiving activity, so it must match exactly
            // what that screen reads.
            putExtra("consultationId", consultationId)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_EVALUATE_CONSULTATION)
    }

    /**
     * 비수술 상담 평가 화면으로 이동 (Consultation 객체로)
     */
    fun openNonSurgicalEvaluationForConsultation(consultation: Consultation) {
        val intent = Intent(context, EvaluateNonSurgicalConsultationActivity::class.java).apply {
            // Consultation goes through putExtra, so for this call to compile it must fit a
            // Parcelable or Serializable overload.
            putExtra("consultation", consultation)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_EVALUATE_CONSULTATION)
    }

    /**
     * 평가 상세 화면으로 이동
     */
    fun openEvaluationDetail(evaluationId: Long) {
        val intent = Intent(context, EvaluationDetailActivity::class.java).apply {
            putExtra("evaluationId", evaluationId)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_EVALUATION_DETAIL)
    }

    /**
     * 평가 리뷰 목록 화면으로 이동
     */
    fun goEvaluationReviewList(
        entityType: EntityType,
        entityId: Long,
        evaluationId: Long = -1L,
        operationTagList: String? = null,
        evalReviewInfoDescription: String? = null
    ) {
        // All five extras are always written, defaults included: evaluationId is -1 and the two
        // strings are null when omitted, so the keys are present even when unset.
        val intent = Intent(context, EvaluationReviewListActivity::class.java).apply {
            putExtra("entityType", entityType)
            putExtra("entityId", entityId)
            putExtra("evaluationId", evaluationId)
            putExtra("operationTagList", operationTagList)
            putExtra("evalReviewInfoDescription", evalReviewInfoDescription)
        }
        (context as Activity).startActivityForResult(intent, REQUEST_EVALUATION_REVIEW_LIST)
    }

    /**
     * EvalReviewListIntentParam 객체를 사용하여 평가 리뷰 목록 화면으로 이동
     */
    fun openEvaluationReviewListFromParam(intentParam: EvalReviewListIntentParam) {
        // Every field is forwarded by name, so the -1 and null defaults of goEvaluationReviewList
        // never apply here; the param's own values are used.
        goEvaluationReviewList(
            entityType = intentParam.entityType,
            entityId = intentParam.entityId,
            evaluationId = intentParam.evaluationId,
            operationTagList = intentParam.operationTagList,
            evalReviewInfoDescription = intentParam.evalReviewInfoDescription
        )
    }
}
