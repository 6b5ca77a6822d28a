/*
 * Copies the post's id, category, writer, language, country, doctor and doctor-comment flag into a
 * CommunityListRequest, adding the caller's search query, clicked position and sub-tab title.
 */
package uimodel

import app.community.model.CommunityListRequest
import com.kotlin.community.data.model.response.Community

/**
 * A community post as the Amplitude payload of its views and clicks.
 */
class CommunityUiModel(private val community: Community) {

    /**
     * Gives the same request with no sub-tab title, and getCommunity() with no arguments fills in
     * only the post's own fields.
     */
    fun getCommunity(query: String? = null, index: Int? = null) = toDocumentLog(query, index, null)

    fun toDocumentLog(query: String?, index: Int?, tabTitle: String?) = CommunityListRequest(
        communityId = community.id,
        itemCategory = community.category.name,
        memberId = community.writerId,
        language = community.lang,
        writerCountry = community.writerCountry,
        writerDoctorId = community.writerDoctorId,
        hasDoctorComment = community.hasDoctorComment,
        query = query,
        clickedIndex = index,
        subTabTitle = tabTitle,
    )
}
