/*
 * Holds optional filters for fetching a community list, null by default with an empty query; the
 * companion factory fills in only the one filter that a tab scope calls for.
 */
package community.request

import app.analytics2.RemoteConfigStore
import community.category.FilterScope

data class CommunityListRequest (
    val categoryId: Long? = null,
    val topic: String? = null,
    val best: Boolean? = null,
    val onlyMine: Boolean? = null,
    val query:String = "",
) {
    override fun toString(): String =
        "CommunityListRequestModel(categoryId=$categoryId, topic=$topic, isBest=$best, onlyMine=$onlyMine, query=$query)"

    companion object CommunityListRequestFactory {
        /**
         * categoryId is read only for SERVER, and every other scope ignores it.
         */
        fun create(communityTabType: FilterScope, categoryId: Long): CommunityListRequest =
            when (communityTabType) {
                FilterScope.BEST -> CommunityListRequest(best = true)
                FilterScope.DOCTOR -> CommunityListRequest(topic = "DOCTOR_QNA")
                FilterScope.JAPAN -> CommunityListRequest(topic = "JAPANESE")
                // If remote config holds no sido topic, topic stays null and the request equals
                // the one built for ALL.
                FilterScope.SIDO -> CommunityListRequest(topic = RemoteConfigStore.memberSidoTopic?.topic)
                FilterScope.SERVER -> CommunityListRequest(categoryId = categoryId)
                FilterScope.ALL -> CommunityListRequest()
            }
    }
}
