/*
 * Declares the analytics calls screens make for chat consultation entry, review and community
 * clicks, search filters, sorting and search completion, generic over four types so each
 * implementation supplies its own search models.
 */
package app.analytics5

import com.kotlin.amplitude.consultation.ConsultationEntryPoint
import com.kotlin.enumeration.OperationType
import app.model.event.ClickEvent
import app.searchfilter.SearchFilterType
import org.json.JSONException

interface AnalyticsTracker<SearchTabType, Region, SearchResult, SearchOrigin> {
    @Throws(JSONException::class)
    fun enterChatConsultation(type: ConsultationEntryPoint, content: String? = null)

    @Throws(JSONException::class)
    fun clickHospitalOnReview(hospitalId: Long, hospitalCountry: String?, hospitalRegion: String?, isOverlay: Boolean = false)

    fun clickHashTagOnCommunity(hashtag: String?, documentId: Long?, commentId: Long? = null)
    fun clickRegionFilterOnSearch(type: SearchTabType? = null, origin: String)
    fun viewEvaluationDetail(evaluation: ClickEvent, operationType: OperationType = OperationType.UNKNOWN)
    fun clearResetFilterOnSearch(data: SearchResult)
    fun clickSearchFilter(activeTabType: SearchTabType?, type: SearchFilterType)
    fun clickSearchSort(type: SearchTabType?)
    fun completeSearch(searchTabType: SearchTabType, data: SearchResult)
}
