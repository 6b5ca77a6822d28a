/*
 * Lists the main screen's bottom tabs, each pairing a toolbar title with an analytics label.
 * Titles are read from resources once, when the enum class first initializes.
 */
package com.kotlin.enumeration

import com.valravo.sister.R
import com.kotlin.model.Resource

enum class MainBottomTabType(val toolbarTitle: String, val analyticsStr: String) {
    HOME(Resource.getString(R.string.home), "Home"),
    HOSPITAL(Resource.getString(R.string.hospital), "Hospital"),
    EVENT(Resource.getString(R.string.event), "Event"),
    JP_EVENT(Resource.getString(R.string.event), "Event"),
    REVIEW(Resource.getString(R.string.treatment_review), "Review"),
    COMMUNITY(Resource.getString(R.string.community), "Community"),
    CATEGORY(Resource.getString(R.string.category), "Category"),

    ;

    companion object {
        fun getTabType(position: Int): MainBottomTabType {
            // The position is the entry's ordinal, so reordering entries changes the mapping, and
            // a position outside 0..6 throws.
            return values()[position]
        }
    }
}
