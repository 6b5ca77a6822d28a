/*
 * Event category that picks its icon: CCTV_HOSPITAL has its own drawable, and the other categories
 * share one.
 */
package com.kotlin.event.normal.data.model

import com.valravo.sister.R

enum class EventCategory {
    EVENT, // ic_helpful_sel
    HOSPITAL, // ic_helpful_sel
    CCTV_HOSPITAL; // ic_icongeneralcctv

    fun getImageResource(): Int = when (this) {
        CCTV_HOSPITAL -> R.drawable.ic_icongeneralcctv
        else -> R.drawable.ic_helpful_sel
    }
}
