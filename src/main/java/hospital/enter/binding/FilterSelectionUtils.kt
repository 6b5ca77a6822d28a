/*
 * Helpers that change, in place, the selection and expansion flags of a map from filter parent to
 * child items, matching items by name rather than identity. A null map makes each helper do
 * nothing.
 */
package hospital.enter.binding

import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem

object FilterSelectionUtils {
    @JvmStatic
    fun resetSelection(filter: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>?) {
        filter?.forEach { (parent, children) ->
            parent.isExpanded = false
            parent.isSelected = false
            children.forEach { it.isSelected = false }
        }
    }

    @JvmStatic
    fun updateParentExpansion(filter: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>?) {
        // A parent is expanded exactly when some child is selected; a parent with no children
        // collapses.
        filter?.forEach { (parent, children) ->
            parent.isExpanded = children.any { it.isSelected }
        }
    }

    @JvmStatic
    fun collapseMatchingParents(
        filter: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>?,
        parentItem: EnterRequestHospitalFilterParentItem
    ) {
        // filterKeys builds a new map, but its keys are the same parent objects, so
        // ToggleExpandable changes the originals.
        filter?.filterKeys { it.name == parentItem.name }?.forEach { (key, _) ->
            key.ToggleExpandable()
        }
    }

    @JvmStatic
    fun toggleMatchingParents(
        filter: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>?,
        parentItem: EnterRequestHospitalFilterParentItem
    ) {
        filter?.forEach { (key, value) ->
            if (key.name == parentItem.name) {
                // The parent toggles first and its children then copy its new isSelected, so one
                // tap selects or clears the whole group.
                key.toggle()
                value.forEach { it.isSelected = key.isSelected }
            }
        }
    }

    @JvmStatic
    fun updateItemSelection(
        filter: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>?,
        filterItem: EnterRequestHospitalFilterItem
    ) {
        filter?.forEach { (parent, children) ->
            children.filter { it.name == filterItem.name }.forEach { it.toggle() }
            parent.isSelected = children.all { it.isSelected }
        }
    }
}
