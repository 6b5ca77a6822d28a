package ui.view

import com.kotlin.enumeration.DoctorSortType

/**
 * Sort choices are DoctorSortType values; resetSort and the language filter are separate calls.
 */
interface DoctorSortView {

    fun setOnItemClickListener(listener: (Int) -> Unit)

    fun setOnSortListener(listener: (DoctorSortType) -> Unit)

    fun resetSort()

    fun setOnLanguageFilterClickListener(listener: () -> Unit)
}
