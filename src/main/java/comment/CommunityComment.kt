/*
 * Immutable community comment that exposes its text and time through Writing.
 */
package comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.model.Identity

/**
 * The JSON key "documentId" fills communityId, so Gson reads and writes the community id under
 * that name.
 */
data class CommunityComment(
    @Expose override val id: Long,
    @Expose val writerId: Long,
    @Expose override val contents: String?,
    @Expose val thumbUpCount: Long,
    @Expose override val createTime: Long,
    @Expose val visible: Boolean,
    @Expose @SerializedName("documentId") val communityId: Long
) : Writing, Identity
