/*
 * Inflates rolling_item_view_holder into its parent without attaching it, and hands the view to
 * BindingViewHolder typed for PhotoRatingBinding, which RollingImagesAdapter fills.
 */
package com.kotlin.base.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.PhotoRatingBinding

class RollingItemViewHolder(parent: ViewGroup) : BindingViewHolder<PhotoRatingBinding>(
    LayoutInflater.from(parent.context).inflate(R.layout.rolling_item_view_holder,
                                                parent,
                                                false))
