/*
 * Suspending contract for fetching a review's comments with caller-supplied query parameters.
 */
package comment

import com.kotlin.model.Comment
import com.kotlin.model.ResponseListModel

interface CommentListSource {
    suspend fun fetchComments(
        reviewId: Long,
        params: Map<String, String>
    ): ResponseListModel<Comment>
}
