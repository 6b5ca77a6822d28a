package ui.view

import com.kotlin.enumeration.DoctorSortType

/**
 * Sort choices are DoctorSortType values, and the language filter has its own listener.
 */
interface DoctorSortView {

    fun setOnItemClickListener(listener: (Int) -> Unit)

    fun setOnSortListener(listener: (DoctorSortType) -> Unit)

    fun clearSubscriptions()

    fun setOnLanguageFilterClickListener(listener: () -> Unit)
}
