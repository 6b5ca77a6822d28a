/*
 * Registers item-click, SortOption and language-filter listeners, and declares clearSubscriptions
 * alongside them.
 */
package ui.view

import com.kotlin.util.SortOption

interface SortableView {

    fun setOnItemClickListener(listener: (Int) -> Unit)

    fun setOnSortListener(listener: (SortOption) -> Unit)

    fun setOnLanguageFilterClickListener(listener: () -> Unit)

    fun clearSubscriptions()
}
