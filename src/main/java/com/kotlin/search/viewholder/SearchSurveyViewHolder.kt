/*
 * Holds a SearchSurveyView row and sends its yes and no taps to one optional callback with the
 * row's adapter position, plus true for yes and false for no.
 */
package com.kotlin.search.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.SearchSurveyView

class SearchSurveyViewHolder(
    v: SearchSurveyView,
    l: ((position: Int,isYesClicked: Boolean) -> Unit)?): RecyclerView.ViewHolder(v) {

    init {
        v.setOnClickYesListener {
            l?.invoke(adapterPosition, true)
        }
        v.setOnClickNoListener {
            l?.invoke(adapterPosition, false)
        }
    }

    val searchSurveyView = v
}
