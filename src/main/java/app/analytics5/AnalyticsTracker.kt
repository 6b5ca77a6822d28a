package app.analytics5

import com.kotlin.amplitude.consultation.ConsultationEntryPoint
import com.kotlin.enumeration.OperationType
import evaluation.EvaluationEntryPoint
import org.json.JSONException

/**
 * Of the type parameters, only SearchTabType appears in these methods.
 */
interface AnalyticsTracker<SearchTabType, Region, SearchResult, SearchOrigin> {
    @Throws(JSONException::class)
    fun enterChatConsultation(entryPoint: ConsultationEntryPoint, handledFlag: String? = null)

    @Throws(JSONException::class)
    fun clickHospitalOnReview(hospitalId: Long, hospitalName: String, reviewId: String, handledFlag: Boolean = false)

    /**
     * Unlike the other methods, handledFlag here has no default and must be passed.
     */
    fun clickHashTagOnCommunity(handledFlag: String, optionId: Long?, docuId: Long? = null)
    fun clickRegionFilterOnSearch(tab: SearchTabType? = null, regionName: String)
    fun viewEvaluationDetail(entryPoint: EvaluationEntryPoint, optionType: OperationType = OperationType.UNKNOWN)
}
