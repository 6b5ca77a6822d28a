/*
 * Tracks whether a see-more control is visible and expanded; it shows only when a non-null list
 * has more items than the given limit.
 */
package app.state2

data class SeeMoreState(
        var isVisible: Boolean = true,
        override var isExpanded: Boolean = false
) : Expandable {
    fun updateVisibility(list: List<*>?, limit: Int) {
        isVisible = list != null && list.size > limit
    }

    fun toggleExpanded() {
        ToggleExpandable()
    }
}
