/*
 * Converts a Community response into a CommunityListRequest. The document supplies the fixed
 * fields, and the caller supplies the search and click context.
 */
package app.community.model

import com.kotlin.community.data.model.response.Community

class CommunityRequestBuilder(private val document: Community) {
    /**
     * The first four arguments are positional and follow the constructor's order. widgetName is
     * never passed, so it always stays null here.
     */
    fun getCommunity(
        query: String? = null,
        clickedIndex: Int? = null,
        subTabTitle: String? = null
    ): CommunityListRequest =
        CommunityListRequest(
            document.id,
            document.category.name,
            document.writerId,
            document.lang,
            writerCountry = document.writerCountry,
            writerDoctorId = document.writerDoctorId,
            hasDoctorComment = document.hasDoctorComment,
            query = query,
            clickedIndex = clickedIndex,
            subTabTitle = subTabTitle
        )
}
