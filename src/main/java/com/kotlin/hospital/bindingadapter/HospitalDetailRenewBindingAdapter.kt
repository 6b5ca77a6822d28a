/*
 * Binds a Result of reviews to a RecyclerView through HospitalReviewAdapter. The adapter and its
 * zero-margin list divider are created only when the view has no such adapter yet, so repeated
 * binds reuse them without stacking decorations. Each bind then turns the result state into list
 * items and submits them.
 */
package com.kotlin.hospital.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listdivider.ListDividerDecoration
import com.valravo.sister.cell.element.divider.CellDivider
import com.kotlin.hospital.adapter.HospitalReviewAdapter
import com.kotlin.model.Now
import com.kotlin.model.Result
import com.kotlin.model.Review

@BindingAdapter("binding:hospitalReviews")
fun RecyclerView.setHospitalReviews(result: Result<List<Review>?>?) {
    (adapter as? HospitalReviewAdapter ?: HospitalReviewAdapter(context).apply {
        adapter = this
        addItemDecoration(
            ListDividerDecoration(context).apply {
                setTopMargin(0)
                setBottomMargin(0)
                setStartMargin(0)
                setEndMargin(0)
                setDividerType(CellDivider.DividerType.LIST)
            }
        )
    }).run {
        // A null result leaves the current list untouched.
        if (result != null) {
            val reviews: MutableList<HospitalRenewalItem> = mutableListOf()
            when(result.now) {
                Now.Result -> {
                    // Null data in the Result state submits an empty list with no empty-message
                    // row.
                    result.data?.let {
                        it.forEach {review ->
                            reviews.add(ReviewItem(review.copy()))
                        }
                    }
                }
                Now.Empty -> {
                    reviews.add(EmptyItem)
                }
                else -> {

                }
            }
            // Any state other than Result or Empty also submits an empty list, clearing the rows
            // shown.
            submitList(reviews)
        }
    }
}
