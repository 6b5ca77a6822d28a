package app.view.contract

import com.kotlin.localmodel.LocationCodeWrapper
import io.reactivex.Observable
import kotlin.Unit as Unit2

/**
 * Not a BaseView, so it declares its own toast, visibility and dismiss methods.
 */
interface LocationPickerView {
    fun setLocations(locations: List<LocationCodeWrapper>)
    fun getSearchText(): String
    fun observeSearchClicks(): Observable<Unit2>
    /**
     * message defaults to null, so callers may pass only the resource id. Overrides inherit that
     * default.
     */
    fun showToast(res: Int, message: Any? = null)
    fun setCancelable(enabled: Boolean)
    fun setVisible(visible: Boolean)
    fun setSearchEnabled(enabled: Boolean)
    fun addLocation(location: LocationCodeWrapper)
    /**
     * setSelectedPosition and setSelectedLocation take the same Int and are separate methods.
     */
    fun setSelectedPosition(position: Int)
    fun setSelectedLocation(position: Int)
    /**
     * getSelectedLocation and getPosition both map a position to a LocationCodeWrapper.
     */
    fun getSelectedLocation(position: Int): LocationCodeWrapper
    fun getPosition(position: Int): LocationCodeWrapper
    fun getSelectedCount(): Int
    fun showLocations(locations: List<LocationCodeWrapper>, keyword: String)
    fun removeLocation(location: LocationCodeWrapper)
    fun updateLocation(location: LocationCodeWrapper)
    fun updateBackground()
    fun observeLocations(): Observable<String>
    fun dismiss()
}
