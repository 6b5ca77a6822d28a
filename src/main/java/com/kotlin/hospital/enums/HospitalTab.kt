package com.kotlin.hospital.enums

import androidx.annotation.StringRes
import com.valravo.sister.R
import com.kotlin.model.Resource

/**
 * The tabs of the hospital detail page, each with its title.
 */
enum class HospitalTab(@StringRes private val tabNameResId: Int) {
    INFO(R.string.hospital_tab_info),
    REVIEW(R.string.hospital_tab_review),
    EVENT(R.string.hospital_tab_event),
    EVAL(R.string.hospital_tab_eval);

    fun getTabName(): String = Resource.getString(tabNameResId)
}
