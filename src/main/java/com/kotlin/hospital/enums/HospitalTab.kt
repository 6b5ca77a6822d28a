package com.kotlin.hospital.enums

import com.valravo.sister.R
import com.kotlin.model.Resource

/**
 * The tabs of the hospital detail screen, in the order they are shown; a screen can be opened on one of them.
 */
enum class HospitalTab(private val tabNameResId: Int) {
    INFO(R.string.hospital_info),
    REVIEW(R.string.review),
    EVENT(R.string.event),
    EVAL(R.string.evaluation);

    fun getTabName(): String = Resource.getString(tabNameResId)
}
