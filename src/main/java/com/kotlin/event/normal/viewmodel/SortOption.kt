package com.kotlin.event.normal.viewmodel

import app.category.Displayable
import com.kotlin.model.Resource
import com.valravo.sister.R

/**
 * Sort orders of the event ranking of a treatment, shown as choices in its sort dialog.
 */
enum class SortOption(val resId: Int, val sortQuery: String, val asc: String) : Displayable {
    consultCount(R.string.sort_consult_count, "consultCount", "0"),   // 상담순
    reviewCount(R.string.sort_review, "reviewCount", "0"),            // 후기순
    ;

    val title: String get() = Resource.getString(resId)

    override fun getDisplayString(): String = title
}
