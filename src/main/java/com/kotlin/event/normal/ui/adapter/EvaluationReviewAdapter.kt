/*
 * Shows up to three evaluation reviews, followed by one "more" row when the list holds more than
 * that. getItemViewType picks each row's kind from its position and the list size, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills a review row with
 * the view model, the review and the translation at the same index, or fills the more row with the
 * view model and count. The lists and count are public vars read on every bind, so changing them
 * needs a notify call before rows refresh.
 */
package com.kotlin.event.normal.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EvaluationItemBinding4
import app.databinding.EventBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.normal.viewmodel.EventViewModel
import com.kotlin.model.Evaluation
import com.kotlin.model.locale.Translate

class EvaluationReviewAdapter(
    val vm: EventViewModel,
    var evaluationReviewList: ArrayList<Evaluation>,
    var translateList: ArrayList<Translate>,
    var count: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Caps the review rows: with 5 reviews, positions 0 to 2 are reviews and position 3 is the
     * more row, while 2 reviews give just two review rows.
     */
    private val maxVisibleCount: Int = 3
    private val reviewViewType = 100
    private val moreViewType = 200

    override fun getItemViewType(position: Int): Int {

        if (evaluationReviewList.size > maxVisibleCount) {
            if (position < maxVisibleCount) {
                return reviewViewType
            }
            else {
                return moreViewType
            }
        }

        return reviewViewType
    }

    override fun getItemId(position: Int): Long {
        // Every position stays below the list size, because the more row only exists when the list
        // has more than three entries; at position 3 this returns the fourth review's id.
        return evaluationReviewList[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        return when (viewType) {
            moreViewType -> {
                MoreViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.event_detail_eval_more, parent, false)
                )
            }
            else -> {
                ReviewViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.event_detail_eval_review_item, parent, false)
                )
            }
        }
    }

    // At most maxVisibleCount reviews, plus one "more" row when there are further reviews
    override fun getItemCount(): Int {
        return if (evaluationReviewList.size > maxVisibleCount) {
            maxVisibleCount + 1
        } else {
            evaluationReviewList.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {

            reviewViewType -> {
                (holder as ReviewViewHolder).binding.apply {
                    setViewModel(this@EvaluationReviewAdapter.vm)
                    setEvaluation(evaluationReviewList[position])
                    // translateList needs at least as many entries as the visible reviews, or this
                    // index throws.
                    setTranslate(translateList[position])
                }
            }

            moreViewType -> {
                (holder as MoreViewHolder).binding.apply {
                    this.setViewModel(this@EvaluationReviewAdapter.vm)
                    this.setCount(this@EvaluationReviewAdapter.count)
                }
            }
        }
    }

    private class ReviewViewHolder(itemView: View) : BindingViewHolder<EvaluationItemBinding4>(itemView)

    private class MoreViewHolder(itemView: View) : BindingViewHolder<EventBinding>(itemView)
}
