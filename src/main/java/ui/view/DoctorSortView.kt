package ui.view

import com.kotlin.enumeration.DoctorSortType

/**
 * Sort choices are DoctorSortType values, and resetSort and clearing are separate calls.
 */
interface DoctorSortView {

    fun setOnItemClickListener(listener: (Int) -> Unit)

    fun setOnSortListener(listener: (DoctorSortType) -> Unit)

    fun resetSort()

    fun setOnClearListener(listener: () -> Unit)
}
