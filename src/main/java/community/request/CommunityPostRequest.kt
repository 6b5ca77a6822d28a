/*
 * Carries the text, category and photo URLs of a new community post.
 */
package community.request

data class CommunityPostRequest(
    val contents: String,
    val categoryId: Long,
    val photoUrls: List<String>,
)
