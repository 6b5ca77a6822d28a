package transform

import com.kotlin.model.Comment
import com.kotlin.model.ResponseListModel
import io.reactivex.SingleObserver
import io.reactivex.SingleOperator
import io.reactivex.disposables.Disposable

/**
 * Puts each reply right after its parent comment: replies are gathered under their parent with
 * addChild, and the list is flattened again as parent, then its children. A reply whose parent is
 * not in the list keeps its place.
 */
class CommentChildReorderOperator :
    SingleOperator<ResponseListModel<Comment>, ResponseListModel<Comment>> {

    override fun apply(observer: SingleObserver<in ResponseListModel<Comment>>)
            : SingleObserver<in ResponseListModel<Comment>> =
        object : SingleObserver<ResponseListModel<Comment>> {

            override fun onSuccess(t: ResponseListModel<Comment>) {
                if (t.isSucceeded) {
                    val parents = t.data.filterNot { it.isReply }.associateBy { it.id }
                    val ordered = ArrayList<Comment>(t.data.size)
                    t.data.forEach { comment ->
                        val parent = parents[comment.replyCommentId]
                        if (comment.isReply && parent != null) {
                            parent.addChild(comment)
                        } else {
                            ordered.add(comment)
                        }
                    }
                    t.data.clear()
                    ordered.forEach { comment ->
                        t.data.add(comment)
                        comment.children?.let(t.data::addAll)
                    }
                }
                observer.onSuccess(t)
            }

            override fun onError(e: Throwable) = observer.onError(e)

            override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)
        }
}
