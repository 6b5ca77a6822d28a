/*
 * Shows the search filter options as a stack of badges and highlights the one whose id matches the
 * selected filter. Badge taps are sent back to the caller as the filter item at the tapped
 * position.
 */
package app.search.binding

import androidx.databinding.BindingAdapter
import com.valravo.sister.R
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.cell.element.badge.TorroDex
import com.kotlin.search.model.SearchFilterData
import ui.listener.BeforeAfterClickListener

object ConcernTreatmentBindings {

    @JvmStatic
    @BindingAdapter(
        value = [
            "app:selectedConcernTreatmentSearchFilter",
            "app:concernTreatmentSearchFilterList",
            "app:concernTreatmentItemClickListener"
        ],
        requireAll = true
    )
    fun TorroDexStack.setConcernTreatmentBadges(
        selectedConcernTreatmentSearchFilter: SearchFilterData?,
        concernTreatmentSearchFilterList: List<SearchFilterData>?,
        onItemClick: ((SearchFilterData) -> Unit)?
    ) {
        // This is -1 when no id matches, which leaves every badge gray. If several items share the
        // selected id, only the first of them is highlighted.
        val selectedPosition = concernTreatmentSearchFilterList?.indexOfFirst {
            it.id == selectedConcernTreatmentSearchFilter?.id
        }
        // Example: for the list [A, B, C] with B selected, selectedPosition is 1, so B gets the
        // orange badge and orange search icon, while A and C stay gray.
        val badges = concernTreatmentSearchFilterList?.mapIndexed { i: Int, item: SearchFilterData ->
            TorroDexStack.BadgeItem(
                item.name,
                if (selectedPosition == i) TorroDex.BadgeColor.ORANGE else TorroDex.BadgeColor.GRAY,
                if (selectedPosition == i)
                    R.drawable.ic_general_search_12_orange
                else
                    R.drawable.ic_general_search_12_gray_800
            )
        }
        badges?.let { this.setDataWithItem(it) }

        // A listener is registered on every bind, and it looks the tapped position up in the list
        // captured by this bind.
        this.setOnItemClickListener(object : BeforeAfterClickListener {
            override fun onItemClick(position: Int) {
                concernTreatmentSearchFilterList?.get(position)?.let { onItemClick?.invoke(it) }
            }
        })
    }

}
