/*
 * Creates and binds comment rows for a RecyclerView in two forms: a blind view for other users'
 * blinded comments and a full comment view for all other comments. A caller gets the item's type
 * from getViewType, creates the holder with createViewHolder for that type, and fills it with
 * bindView, which casts the item view to the matching class. Click listeners are stored in the
 * factory. Holders copy them when they are created, but the menu dialog opened from a full comment
 * reads them when an action fires.
 */
package com.kotlin.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.kotlin.dialog.CommentBottomSheet
import com.kotlin.model.Comment
import com.kotlin.model.MemberManager
import com.kotlin.view.CommentBlindView
import com.kotlin.view.CommentView
import com.kotlin.viewholder.CommentBlindViewHolder
import com.kotlin.viewholder.CommentViewHolder

/**
 *
 *  [CommentHolderFactory]
 *
 *  댓글(리뷰,댓글)에 사용하는 ViewHolder를 만드는 factory
 *
 * */
class CommentHolderFactory(

    private var onWriterClick: ((Int) -> Unit)? = null,
    private var onDeleteClick: ((Int) -> Unit)? = null,
    private var onLikeClick: ((Int) -> Unit)? = null,
    private var onReportClick: ((Int) -> Unit)? = null,
    private var onReplyClick: ((Int) -> Unit)? = null,
    private var onBlindInfoClick: ((Int) -> Unit)? = null,
    private var onBlindedCommentClick: ((Int) -> Unit)? = null,

) {

    companion object {
        /**
         * These are two distinct view-type values, and isKnownViewType lets a caller tell them
         * apart from its own view types.
         */
        private const val commentBlindView = 99197
        private const val commentView = 99199
    }

    /**
     * Only other users' comments are hidden: with isMine=true and isBlinded=true the result is
     * still commentView.
     */
    fun getViewType(data:Comment): Int {
        return if (!data.isMine && data.isBlinded) commentBlindView
               else commentView
    }

    fun isKnownViewType(viewType: Int): Boolean {
        return viewType == commentView || viewType == commentBlindView
    }

    fun isComment(data: Any?): Boolean = (data is Comment)

    private fun bindBlindView(data: Comment, holder: RecyclerView.ViewHolder) {
        (holder.itemView as CommentBlindView).apply {
            setData(data)
        }
    }

    /**
     * Each action reads its listener and holder.adapterPosition at the moment it is tapped, so
     * setter calls made after the dialog is built still take effect.
     */
    fun createMenuDialog(holder: RecyclerView.ViewHolder): CommentBottomSheet {
        return CommentBottomSheet(
            holder.itemView.context,
            onReply = { onReplyClick?.invoke(holder.adapterPosition) },
            onLike = { getLikeClick()?.invoke(holder.adapterPosition) },
            onReport = { getReportClick()?.invoke(holder.adapterPosition) },
            onDelete = { getDeleteClick()?.invoke(holder.adapterPosition) }
        )
    }

    private fun bindCommentView(data: Comment, holder: RecyclerView.ViewHolder) {

        (holder.itemView as CommentView).apply {

            setData(data)

            // Taps on deleted comments are ignored. Otherwise a menu is built, and updateActions
            // receives whether the signed-in user wrote the comment and whether it is already
            // liked. getUser() must be non-null here, since !! throws otherwise.
            setOnClickRootListener {
                if (data.isDeleted)
                    return@setOnClickRootListener

                createMenuDialog(holder).apply {
                    updateActions(MemberManager.getUser()!!.id == data.writerId,
                        data.hasThumbUp)
                }
            }
        }
    }


    /**
     * The holder must come from createViewHolder with getViewType(data) for this same item;
     * otherwise the item-view cast in the bind methods throws ClassCastException.
     */
    fun bindView(holder: RecyclerView.ViewHolder, data: Comment) {
        when (getViewType(data)) {
            commentBlindView -> bindBlindView(data, holder)
            commentView -> bindCommentView(data, holder)
        }
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // A view type the factory does not know still produces a CommentViewHolder, built with no
        // listeners.
        return when (viewType) {

            commentBlindView ->
                CommentBlindViewHolder(CommentBlindView(context), onBlindedCommentClick)
            // Listeners are copied at creation, so later set calls reach only holders made
            // afterwards. Report goes through the menu dialog.
            commentView ->
                CommentViewHolder(
                    CommentView(context),
                    replyListener = onReplyClick,
                    likeListener = onLikeClick,
                    userListener = onWriterClick,
                    blindInfoListener = onBlindInfoClick
                )
            else -> CommentViewHolder(CommentView(context))
        }
    }

    /**
     * New values reach menu dialogs right away, because those read the field on each tap.
     */
    fun setBlindInfoClick(listener: ((Int) -> Unit)?) {
        onBlindInfoClick = listener
    }
    fun setBlindedCommentClick(listener: ((Int) -> Unit)?) {
        onBlindedCommentClick = listener
    }
    fun setReportClick(listener: ((Int) -> Unit)?) {
        onReportClick = listener
    }
    fun setDeleteClick(listener: ((Int) -> Unit)?) {
        onDeleteClick = listener
    }
    fun setWriterClick(listener: ((Int) -> Unit)?) {
        onWriterClick = listener
    }

    fun setLikeClick(listener: ((Int) -> Unit)?) {
        onLikeClick = listener
    }

    fun setReplyClick(listener: ((Int) -> Unit)?) {
        onReplyClick = listener
    }

    /**
     * These return the current listener; createMenuDialog uses the delete, like and report ones.
     */
    fun getWriterClick()= onWriterClick
    fun getDeleteClick()= onDeleteClick
    fun getLikeClick()= onLikeClick
    fun getReportClick()= onReportClick
}
