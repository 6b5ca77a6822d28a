/*
 * Shows review title images as a row of thumbnails, with one of them marked as selected. The
 * selection lives in each Review's isSelected flag. selectItem clears and sets those flags in one
 * pass, refreshes the affected rows and calls the selection listener or not. A tap selects with
 * notification and logs two analytics events. Thumbnails are loaded with Glide, using a scaled URL
 * when possible.
 */
package com.kotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.kotlin.enumeration.ImageScaleType
import com.kotlin.extension.hide
import com.kotlin.extension.show
import com.kotlin.model.Review
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels

class ReviewThumbnailAdapter : RecyclerView.Adapter<ReviewThumbnailAdapter.ThumbnailViewHolder>() {

    private val reviews: MutableList<Review> = mutableListOf()
    private var selectionListener: (index: Int, review: Review) -> Unit = {_, _ ->}

    /**
     * The given Review objects are added as they are, so their isSelected flags carry over into
     * the display.
     */
    fun setReviews(reviewList: List<Review>?) {
        reviews.clear()
        reviewList?.let { reviews.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    /**
     * An index outside the list clears any selection and returns null without calling the
     * listener. For example, with 4 reviews and the second selected, index 2 clears row 1, selects
     * row 2 and returns (2, review).
     */
    private fun selectItem(index: Int, shouldNotifyListener: Boolean): Pair<Int, Review>? {
        var selectedItem: Pair<Int, Review>? = null

        reviews.forEachIndexed { currentIndex, review ->
            if (review.isSelected) {
                review.isSelected = false
                notifyItemChanged(currentIndex)
            }

            if (currentIndex == index) {
                review.isSelected = true
                notifyItemChanged(currentIndex)
                if (shouldNotifyListener) selectionListener.invoke(index, review)

                selectedItem = Pair(currentIndex, review)
            }
        }
        return selectedItem
    }

    fun selectItemAndNotify(index: Int): Pair<Int, Review>? {
        return selectItem(index,true)
    }

    fun selectItemSilently(index: Int): Pair<Int, Review>? {
        return selectItem(index,false)
    }

    fun setSelectionListener(listener: (index: Int, review: Review) -> Unit) {
        selectionListener = listener
    }

    /**
     * Returns the first selected review with its index, or null when none is selected.
     */
    fun getSelectedItem(): Pair<Int, Review>? {
        reviews.forEachIndexed { index, review ->
            if (review.isSelected) {
                return Pair(index, review)
            }
        }
        return null
    }

    override fun onBindViewHolder(viewHolder: ThumbnailViewHolder, position: Int) {
        // Reads adapterPosition instead of position and skips binding when it is out of range.
        val review = reviews.getOrNull(viewHolder.adapterPosition) ?: return
        viewHolder.bind(review)
        viewHolder.setSelectOverlay(review.isSelected)

        viewHolder.itemView.setOnClickListener {
            selectItemAndNotify(viewHolder.adapterPosition)
            Analytics.sendEvent(CommunityEventLabels.mainProcedureReview, ClickEventLabels.buttonPressed, CommunityScreenLabels.smallProcedureReview)
            // The second event sends the tapped position as its label.
            Analytics.sendEvent(CommunityEventLabels.mainProcedureReview, ClickEventLabels.smallProcedureReviewOrderLog, viewHolder.adapterPosition.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ThumbnailViewHolder(inflater.inflate(R.layout.review_thumbnail_view, parent, false))
    }

    inner class ThumbnailViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bind(review: Review?) {
            review?.let { loadThumbnail(it.titleImage) }
        }

        private val thumbnailView: View = v

        private fun loadThumbnail(imageUrl: String?) {
            if (imageUrl.isNullOrBlank()) return
            // URLs not containing "lucmo" are rewritten through ImageScaleType.medium. The
            // unscaled URL is also requested as the Glide thumbnail, which is shown until the
            // scaled image loads.
            val thumbnailUrl = if (!imageUrl.contains("lucmo")) ImageScaleType.medium.toScaledUrl(imageUrl) else imageUrl

            Glide.with(thumbnailView.context)
                    .load(thumbnailUrl)
                    .thumbnail(Glide.with(thumbnailView.context).load(imageUrl))
                    .into(thumbnailView.findViewById<ImageView>(ViewIds.thumbnailImage))
        }

        fun setSelectOverlay(shouldShow: Boolean) {
            if (shouldShow) {
                thumbnailView.findViewById<ImageView>(ViewIds.selectOverlayImage).show()
            } else {
                thumbnailView.findViewById<ImageView>(ViewIds.selectOverlayImage).hide()
            }
        }
    }
}
