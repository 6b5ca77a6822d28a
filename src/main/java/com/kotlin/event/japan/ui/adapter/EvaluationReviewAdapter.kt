/*
 * Shows a preview of reviews: up to three Evaluation rows, then one "more" row when evaluations
 * holds more than three. getItemCount, getItemViewType and onCreateViewHolder agree through the
 * two view-type codes, so position maxPreviewCount is the more row whenever that row exists.
 * Review rows read evaluations and translations at the same position. The more row shows
 * totalCount, which is kept apart from evaluations.size.
 */
package com.kotlin.event.japan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.viewmodel.JapanEventViewModel
import com.kotlin.model.Evaluation
import com.kotlin.model.locale.Translate
import app.databinding.JapanEventBinding3
import app.databinding.ReviewBinding

class EvaluationReviewAdapter(
    val viewModel: JapanEventViewModel,
    var evaluations: ArrayList<Evaluation>,
    var translations: ArrayList<Translate>,
    var totalCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val maxPreviewCount = 3
    private val viewTypeReview = 100
    private val viewTypeMore = 200

    // At most maxPreviewCount reviews, followed by a "more" item when there are further reviews
    override fun getItemCount() = if (evaluations.size > maxPreviewCount) maxPreviewCount + 1 else evaluations.size

    /**
     * For the more row at position 3 this returns the id of the fourth evaluation, which exists
     * because that row appears only when there are at least four.
     */
    override fun getItemId(position: Int) = evaluations[position].id

    override fun getItemViewType(position: Int): Int {
        return if (evaluations.size > maxPreviewCount) {
            if (position < maxPreviewCount) viewTypeReview
            else viewTypeMore
        } else {
            viewTypeReview
        }
    }

    private class ReviewViewHolder(itemView: View) : BindingViewHolder<ReviewBinding>(itemView)
    private class MoreViewHolder(itemView: View) : BindingViewHolder<JapanEventBinding3>(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            viewTypeReview -> {
                holder as ReviewViewHolder
                holder.binding.apply {
                    setViewModel(this@EvaluationReviewAdapter.viewModel)
                    if (evaluations.isNotEmpty()) {
                        setEvaluation(evaluations[position])
                    }
                    // translations is read at the review position too, so when it is non-empty it
                    // needs an entry for each shown review, e.g. at least three when three reviews
                    // show.
                    if (translations.isNotEmpty()) {
                        setTranslate(translations[position])
                    }
                }
            }
            viewTypeMore -> {
                holder as MoreViewHolder
                holder.binding.apply {
                    setJapanViewModel(viewModel)
                    setCount(totalCount)
                }
            }
        }
    }

    /**
     * Any view type other than viewTypeMore gets a review holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeMore) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.japan_event_detail_eval_more, parent, false)
            MoreViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.japan_event_detail_eval_review_item, parent, false)
            ReviewViewHolder(view)
        }
    }
}
