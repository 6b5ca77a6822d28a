package ui.view

import com.kotlin.model.Comment
import com.kotlin.model.Event
import com.kotlin.model.Review

/**
 * getData returns Any, so callers must check the type at each position. A comment object is
 * inserted, while a comment id is only looked up.
 */
interface ReviewCommentView {

    fun getData(position: Int): Any?

    fun insertComment(comment: Comment?): Int

    fun notifyItemChanged(position: Int)

    fun remove(position: Int)

    val review: Review?

    val events: ArrayList<Event>

    fun setComments(comments: List<Comment>)

    fun getCommentPositionById(commentId: Long): Int

    fun setReview(review: Review)

    fun bindReview(review: Review, events: ArrayList<Event>)
}
