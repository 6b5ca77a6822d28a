package com.kotlin.fenvevex.value

import androidx.annotation.StringRes
import com.valravo.sister.R

/**
 * The tabs of the Japanese total search, in tab order.
 */
enum class SearchTab(@StringRes val tabNameResId: Int) {
    ALL(R.string.all),
    EVENT(R.string.event),
    REVIEW(R.string.treatment_review),
    COMMUNITY(R.string.community),
    HOSPITAL(R.string.hospital),
    DOCTOR(R.string.doctor),
}
