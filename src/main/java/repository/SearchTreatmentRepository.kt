package repository

import com.kotlin.searchfilter.model.TreatmentGroupList
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The treatments of a search filter group, grouped by distribution.
 */
interface SearchTreatmentRepository {
    @GET("search/filter/treatment-groups/{groupId}")
    suspend fun getTreatmentGroups(@Path("groupId") groupId: Long): TreatmentGroupList
}
