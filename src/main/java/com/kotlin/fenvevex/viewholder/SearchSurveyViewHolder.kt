/*
 * Wraps a SearchSurveyView as a RecyclerView row and reports yes/no answers, together with the row
 * position, to one optional callback.
 */
package com.kotlin.fenvevex.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.kotlin.view.SearchSurveyView

class SearchSurveyViewHolder(
    val searchSurveyView: SearchSurveyView,
    onAnswer: ((Int, Boolean) -> Unit)?,
) : RecyclerView.ViewHolder(searchSurveyView) {

    init {
        searchSurveyView.let { view ->
            view.setOnClickYesListener {
                // Yes maps to true and no to false, both read at tap time.
                onAnswer?.invoke(adapterPosition, true)
            }
            view.setOnClickNoListener {
                onAnswer?.invoke(adapterPosition, false)
            }
        }
    }
}
