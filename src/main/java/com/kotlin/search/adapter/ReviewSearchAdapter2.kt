/*
 * Binds a mixed list of Review and Evaluation objects to grid item views, one view per entry, and
 * reports taps by adapter position.
 */
package com.kotlin.search.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.model.Evaluation
import com.kotlin.model.Review
import com.kotlin.search.view.SearchAllTabReviewGridItemView

@StabilityInferred(parameters = 0)
class ReviewSearchAdapter2(private var items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to holders when they are created, so it must be set before the list is first laid out
     * for them to see it.
     */
    private var reviewClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Any entry that is not a Review is cast to Evaluation. The holder cast holds because
        // onCreateViewHolder builds only ReviewViewHolder.
        if (item is Review) {
            (holder as ReviewViewHolder).getReviewView().setReviewData(item)
        } else {
            (holder as ReviewViewHolder).getReviewView().setEvaluationData(item as Evaluation)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReviewViewHolder(
            SearchAllTabReviewGridItemView(
                parent.context
            ), reviewClickListener
        )
    }

    class ReviewViewHolder(
        private val v: SearchAllTabReviewGridItemView,
        reviewClickListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(v) {

        init {
            v.setOnClickReviewListener {
                // The current adapter position is an index into items as they are now.
                reviewClickListener?.invoke(adapterPosition)
            }
        }

        fun getReviewView(): SearchAllTabReviewGridItemView {
            return v
        }
    }

    fun setItems(items: List<Any>) {
        // This only replaces the list and makes no notify call.
        this.items = items
    }

    fun setReviewClickListener(listener: (Int) -> Unit) {
        this.reviewClickListener = listener
    }
}
