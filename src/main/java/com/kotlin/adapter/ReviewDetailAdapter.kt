/*
 * Shows a review detail screen in one RecyclerView from a mixed list of Any. The header sits at
 * index 0 and is either a plain Review or a Pair of review and events; the Comment items follow
 * it. getItemViewType asks CommentHolderFactory about comments and gives the header its own type,
 * and any other value becomes a placeholder. The header listeners are stored in fields and copied
 * into the header view only when its holder is created, so they must be set before that happens.
 * Comment clicks go straight to the delegate. New comments are placed within their thread by
 * insertComment.
 */
package com.kotlin.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.extension.removeAtOrNull
import com.kotlin.model.Comment
import com.kotlin.model.Event
import com.kotlin.model.Review
import com.kotlin.view.ReviewDetailHeaderView
import com.kotlin.viewholder.PlaceholderViewHolder
import com.kotlin.viewholder.ReviewDetailHeaderViewHolder
import ui.view.ClickListenerView
import ui.view.ReviewCommentView

internal class ReviewDetailAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(),ClickListenerView, ReviewCommentView{
    /**
     * onCreateViewHolder checks the delegate's known types first, so this value takes effect only
     * if the delegate does not also claim it.
     */
    private val headerViewType = 80
    /**
     * These fields are read only in onCreateViewHolder; changing one later does not reach a header
     * view that already exists.
     */
    private var reviewWriterProfileListener: (()->Unit)? = null
    private var photoListener: ((Int)->Unit)? = null
    private var tagListener: ((Int)->Unit)? = null
    private var likeButtonListener: (()->Unit)? = null
    private var subscribeButtonListener: (()->Unit)? = null
    private var translateButtonListener: (()->Unit)? = null
    private var showEventListListener: (()->Unit)? = null
    private var eventListener: ((Int)->Unit)? = null

    /**
     * Holds a Review or a Pair<Review, ArrayList<Event>> as the header and Comment objects after
     * it.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val commentDelegate = CommentHolderFactory()

    override fun getItemCount() = items.size

    /**
     * A Pair gets the same header type as a plain Review. Anything else that is not a comment gets
     * -1, which onCreateViewHolder turns into a PlaceholderViewHolder.
     */
    override fun getItemViewType(position: Int) = getData(position).let { data ->
        when {
            commentDelegate.isComment(data) -> commentDelegate.getViewType(data as Comment)
            data is Review || data is Pair<*, *>  -> this.headerViewType
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (commentDelegate.isKnownViewType(viewType)) {
            commentDelegate.createViewHolder(parent, viewType)
        } else if (viewType == headerViewType) {
            ReviewDetailHeaderViewHolder(
                ReviewDetailHeaderView(parent.context).apply {
                    setOnClickReviewWriterProfileListener(reviewWriterProfileListener)
                    setOnImageItemClickListener(photoListener)
                    setOnBadgeItemClickListener(tagListener)
                    setOnClickLikeBtn(likeButtonListener)
                    setOnClickSubscribeBtn(subscribeButtonListener)
                    setOnClickTranslateBtn(translateButtonListener)
                    setOnClickShowEventList(showEventListListener)
                    setOnEventItemClickListener(eventListener)
                }
            )
        } else {
            PlaceholderViewHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the stored item. For a Pair, the first value is cast to Review and the
        // second to ArrayList<Event> before both go to the header view.
        getData(holder.adapterPosition).let { data ->
            when {
                commentDelegate.isComment(data) -> commentDelegate.bindView(holder, data as Comment)
                holder is ReviewDetailHeaderViewHolder -> when (data) {
                    is Review -> holder.headerView.setData(data)
                    is Pair<*, *> -> holder.headerView.setData(data.first as Review, data.second as ArrayList<Event>)
                }
            }
        }
    }

    override fun getData(position: Int) = items.getOrNull(position)
    /**
     * An index outside the list makes removeAtOrNull return null, so nothing is removed or
     * notified.
     */
    override fun remove(position: Int) {
        items.removeAtOrNull(position)?.also { notifyItemRemoved(position) }
    }

    /**
     * Drops every plain Review and puts the new one at index 0. A Pair header added by bindReview
     * stays in the list.
     */
    override fun setReview(review: Review) {
        items.apply {
            removeIf { item -> item is Review }
            add(0, review)
            notifyDataSetChanged()
        }
    }

    /**
     * A plain Review wins. Otherwise the review comes from the first element of the first Pair.
     */
    override val review: Review? get() = items.firstOrNull { it is Review } as Review?
        ?: (items.firstOrNull { it is Pair<*, *> } as Pair<Review, *>?)?.first

    override fun setOnLikeClickListener(action: ()->Unit) { likeButtonListener = action }
    override fun setOnSubscribeClickListener(action: ()->Unit) { subscribeButtonListener = action }
    override fun setOnTranslateClickListener(action: ()->Unit) { translateButtonListener = action }


    /**
     * Type arguments are erased at runtime, so filterIsInstance removes every Pair before the new
     * review-and-events pair goes to index 0.
     */
    override fun bindReview(review: Review, events: ArrayList<Event>) {
        items.apply {
            filterIsInstance<Pair<Review, *>>().forEach(items::remove)
            add(0, review to events)
            notifyDataSetChanged()
        }
    }
    /**
     * Reads the second value of the first Pair. bindReview must have run first, because a null
     * result cannot be cast to the non-null ArrayList.
     */
    override val events: ArrayList<Event> get() = (items.firstOrNull { it is Pair<*, *> } as Pair<*, *>?)?.second as ArrayList<Event>
    override fun setOnShowEventListClickListener(action: ()->Unit) { showEventListListener = action }
    override fun setOnItemClickListener(listener: (Int) -> Unit) { photoListener = listener }
    override fun setOnSelectClickListener(listener: (Int) -> Unit) { tagListener = listener }
    override fun setOnWriterClickListener(listener: () -> Unit) { reviewWriterProfileListener = listener }

    override fun setOnBlindedCommentClickListener(onClick: (Int) -> Unit) = commentDelegate.setBlindedCommentClick(onClick)

    /**
     * Removes every Comment and appends the new list, so comments always follow the header.
     */
    override fun setComments(comment: List<Comment>) {
        items.apply {
            filterIsInstance<Comment>().forEach(items::remove)
            addAll(comment)
            notifyDataSetChanged()
        }
    }
    override fun setOnEventClickListener(listener: (Int) -> Unit) { eventListener = listener }
    override fun setOnCommentWriterClickListener(onClick: (Int) -> Unit) = commentDelegate.setWriterClick(onClick)
    override fun setOnCommentLikeClickListener(onClick: (Int) -> Unit) = commentDelegate.setLikeClick(onClick)
    override fun setOnCommentReplyClickListener(onClick: (Int) -> Unit) = commentDelegate.setReplyClick(onClick)
    override fun setOnCommentReportClickListener(onClick: (Int) -> Unit) = commentDelegate.setReportClick(onClick)
    override fun setOnDeleteClickListener(onClick: (Int) -> Unit) = commentDelegate.setDeleteClick(onClick)
    override fun setOnBlindInfoClickListener(onClick: (Int) -> Unit) = commentDelegate.setBlindInfoClick(onClick)
    /**
     * a is in b's thread if a is b's parent, or if b is a reply and a replies to the same parent.
     * For example, with b.replyCommentId 7, the comment with id 7 and every comment with
     * replyCommentId 7 match.
     */
    private fun doesNestedCommentBelongTo(a: Comment, b: Comment?) = (a.id == b?.replyCommentId) || (b?.isReply == true && a.replyCommentId == b?.replyCommentId)
    // Inserts the comment right after the last comment of its thread (or at the end) and returns its position.
    override fun insertComment(comment: Comment?) = comment?.let { items.indexOfLast { any -> if (any is Comment) doesNestedCommentBelongTo(any, comment) else false }.let { index -> if (index >= 0) index + 1 else items.size } }?.also {
        items.add(it, comment!!)
        notifyItemInserted(it)
    } ?: -1
    /**
     * When no comment has the id, this returns 0, which is the header's index, instead of -1.
     */
    override fun getCommentPositionById(id: Long) = items.indexOfFirst { it is Comment && it.id == id }.let { if (it == -1) 0 else it }
}
