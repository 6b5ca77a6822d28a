/*
 * Standalone contract for a location picker dialog. The query text and complete clicks arrive as
 * Observables. The caller fills the shown and selected LocationCodeWrapper lists, and sets the
 * complete button, clear button, recent title, hospital count and cancelability.
 */
package app.view.contract

import com.kotlin.localmodel.LocationCodeWrapper
import io.reactivex.Observable

interface LocationPickerView {
    fun setSelectedLocations(value: List<LocationCodeWrapper>)
    /**
     * Both position lookups return a nullable wrapper, so callers must handle a missing entry.
     */
    fun getLocation(position: Int): LocationCodeWrapper?
    fun removeSelectedLocation(value: LocationCodeWrapper)
    val selectedCount: Int
    fun setCompleteButtonSelected(value: Boolean)
    fun setRecentlyLocationTitleVisible(value: Boolean)
    fun setHospitalCount(count: Int)
    val searchText: String
    /**
     * The shown list comes with the string to display when it is empty.
     */
    fun showLocations(value: List<LocationCodeWrapper>, emptyString: String)
    val onClickCompleteListener: Observable<Unit>
    fun refreshLocation(value: LocationCodeWrapper)
    /**
     * Selected entries can be removed by value or by position.
     */
    fun removeSelectedLocationAt(position: Int)
    fun setClearSearchVisible(value: Boolean)
    fun getSelectedLocationAt(position: Int): LocationCodeWrapper?
    fun refreshLocations()
    fun addSelectedLocation(value: LocationCodeWrapper)
    val onQueryChange: Observable<String>
    /**
     * param defaults to null, so callers may pass only the resource id. Overrides inherit that
     * default.
     */
    fun showToast(textId: Int, param: Any? = null)
    fun setCancelable(flag: Boolean)
    fun dismiss()
}
