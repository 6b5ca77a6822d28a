package com.kotlin.event.normal.viewmodel

import app.category.Displayable
import com.kotlin.model.Resource
import com.kotlin.model.paging.OrderType
import com.valravo.sister.R

/**
 * Sort orders of the event ranking of a treatment, shown as choices in its sort dialog.
 */
enum class SortOption(val resId: Int, val sortQuery: String, val asc: OrderType) : Displayable {
    consultCount(R.string.sort_consult_count, "consultCount", OrderType.DESC),   // 상담순
    reviewCount(R.string.sort_review, "reviewCount", OrderType.DESC),            // 후기순
    ;

    val title: String get() = Resource.getString(resId)

    override fun getDisplayString(): String = title
}
