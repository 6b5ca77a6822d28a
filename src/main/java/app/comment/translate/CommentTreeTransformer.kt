/*
 * Reorders a comment list so that each top-level comment is followed by its direct replies,
 * keeping the response's status and paging fields, and plugs into a Single through lift.
 * CommentObserver rebuilds each successful list through rebuildModel, while errors and the
 * subscription pass through unchanged.
 */
package app.comment.translate

import com.kotlin.extension.isNullOrLessThan
import com.kotlin.model.Comment
import com.kotlin.model.ResponseListModel
import io.reactivex.SingleObserver
import io.reactivex.SingleOperator
import io.reactivex.disposables.Disposable

/**
 * 댓글 목록을 부모 댓글 바로 뒤에 해당 답글들이 오도록 재정렬하는 클래스입니다.
 * */

class CommentTreeTransformer
    : SingleOperator<ResponseListModel<Comment>, ResponseListModel<Comment>> {

    fun rebuildModel(original: ResponseListModel<Comment>) : ResponseListModel<Comment> {
        // A null data list becomes an empty list; the remaining fields are then copied one by one,
        // so only data differs from the original.
        var new = ResponseListModel(groupReplies(original.data))
        new.isSucceeded = original.isSucceeded
        new.length = original.length
        new.draw = original.draw
        new.msgCode = original.msgCode
        new.reason = original.reason
        new.recordsFiltered = original.recordsFiltered
        new.recordsTotal = original.recordsTotal
        new.start = original.start
        return new
    }

    private fun groupReplies(list: List<Comment>?): ArrayList<Comment> {
        val result = arrayListOf<Comment>()
        if (list != null) {
            // Comments whose replyCommentId gives isNullOrLessThan(1) count as top-level. For A id
            // 1, B id 2, C reply to 1, D reply to 2, E reply to 1, the result is A, C, E, B, D.
            // Replies that match no top-level id, including replies to replies, are left out.
            val parents = list.filter { it.replyCommentId.isNullOrLessThan(1) }
            val children = list.filter { !it.replyCommentId.isNullOrLessThan(1) }
            parents.forEach { parent ->
                result.add(parent)
                result.addAll(children.filter { child -> child.replyCommentId?.equals(parent.id) ?: false })
            }
        }
        return result
    }

    override fun apply(observer: SingleObserver<in ResponseListModel<Comment>>)
            : SingleObserver<in ResponseListModel<Comment>> = CommentObserver(observer, this@CommentTreeTransformer)

    class CommentObserver(private val observer: SingleObserver<in ResponseListModel<Comment>>,
                          private val transformer: CommentTreeTransformer
    ) : SingleObserver<ResponseListModel<Comment>> {

        override fun onSuccess(t: ResponseListModel<Comment>) =
            observer.onSuccess(transformer.rebuildModel(t))

        override fun onError(e: Throwable) = observer.onError(e)

        override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)
    }
}
