package app.view.contract

import com.kotlin.localmodel.LocationCodeWrapper
import io.reactivex.Observable
import kotlin.Unit as Unit2

/**
 * Not a BaseView, so it declares its own toast, visibility and dismiss methods.
 */
interface LocationPickerView {
    fun setLocations(value: List<LocationCodeWrapper>)
    fun getLocation(position: Int): LocationCodeWrapper
    fun setSelectedLocation(value: LocationCodeWrapper)
    val selectedIndex: Int
    fun setLoading(value: Boolean)
    fun setRecentlyLocationTitleVisible(value: Boolean)
    fun setSelectedIndex(pos: Int)
    val searchText: String
    fun showLocations(value: List<LocationCodeWrapper>, emptyString: String)
    val onClickCompleteListener: Observable<Unit2>
    fun addLocation(value: LocationCodeWrapper)
    fun removeLocationAt(position: Int)
    fun setVisible(value: Boolean)
    fun getLocationAt(position: Int): LocationCodeWrapper
    fun clearLocations()
    fun removeLocation(value: LocationCodeWrapper)
    val onQueryChange: Observable<String>
    fun showToast(textId: Int, param: Any? = null)
    fun setCancelable(flag: Boolean)
    fun dismiss()
}
