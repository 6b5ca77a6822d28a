/*
 * Holds a ReviewDetailHeaderView as a typed headerView, so binding code needs no cast.
 */
package com.kotlin.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.ReviewDetailHeaderView

class ReviewDetailHeaderViewHolder(v: ReviewDetailHeaderView) : RecyclerView.ViewHolder(v) {
    val headerView: ReviewDetailHeaderView = v
}
