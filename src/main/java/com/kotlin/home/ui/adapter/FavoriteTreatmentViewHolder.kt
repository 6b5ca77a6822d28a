/*
 * Holds one treatment row. It inflates its layout into the parent without attaching it and exposes
 * a TreatmentDetailBinding to the adapter that binds it.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TreatmentDetailBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class FavoriteTreatmentViewHolder(
    parent: ViewGroup
) : BindingViewHolder<TreatmentDetailBinding>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.favorite_treatment_item_holder,
        parent,
        false
    )
)
