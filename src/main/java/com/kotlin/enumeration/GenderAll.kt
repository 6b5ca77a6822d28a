/*
 * Gives gender filter options a display string for the Displayable interface and a query value.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource
import app.category.Displayable

enum class GenderAll(val stringResId: Int,
    val queryName: String
) : Displayable {
    /**
     * ALL sends an empty query value, while the other two send their uppercase names.
     */
    ALL(R.string.all, ""),
    FEMALE(R.string.female, "FEMALE"),
    MALE(R.string.male, "MALE"),
    ;

    /**
     * Resolved on each call, unlike enums that cache strings in constructor arguments.
     */
    override fun getDisplayString(): CharSequence = Resource.getString(stringResId)
}
