package com.kotlin.enumeration

import androidx.annotation.StringRes
import com.kotlin.model.Resource
import com.valravo.sister.R

/**
 * How an event's cost is shown. [title] is the label the Japanese event detail screen shows next
 * to the price (JapanEventDetailBindingImpl binds it to its place text).
 */
enum class CostType(@StringRes private val titleRes: Int) {
    NORMAL(R.string.cost_type_normal),
    DISCOUNT(R.string.cost_type_discount),
    SPECIAL_DISCOUNT(R.string.special_discount_price);

    val title: String
        get() = Resource.getString(titleRes)
}
