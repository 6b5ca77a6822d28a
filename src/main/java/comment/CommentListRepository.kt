/*
 * Loads one review's comments by passing the review id and query parameters straight to
 * CommentService.
 */
package comment

import com.kotlin.http.CommentService
import com.kotlin.model.Comment
import com.kotlin.model.ResponseListModel

class CommentListRepository(
    private val commentService: CommentService
) : CommentListSource {

    override suspend fun fetchComments(
        reviewId: Long,
        params: Map<String, String>
    ): ResponseListModel<Comment> {
        // Returns the service's list model unchanged, and any failure from the service reaches the
        // caller.
        return commentService.getEvalComments(reviewId, params)
    }
}
