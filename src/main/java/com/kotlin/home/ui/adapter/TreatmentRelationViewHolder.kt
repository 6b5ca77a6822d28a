/*
 * Holds the FavoriteEventsBinding row used by EventWidgetAdapter, inflating its layout against the
 * parent without attaching it.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FavoriteEventsBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class TreatmentRelationViewHolder(
    parent: ViewGroup
) : BindingViewHolder<FavoriteEventsBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.treatment_page_relation_item, parent, false)
    ){
        init {
            // Replaces the inflated layout params so the row fills its parent in both width and
            // height.
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
