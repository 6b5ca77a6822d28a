/*
 * Holds the Japan region filter state: a country list whose regions carry a mutable isChecked
 * flag, plus a list of the checked regions derived from it. Each mutator flips flags in place on
 * the shared country list, rebuilds the selected list from all checked flags, then re-posts the
 * country list so observers redraw. restoreSelections loads both lists from JpFilterRepository and
 * should run first, since position-based calls index into that list. confirmSelection writes the
 * selection back to the repository and closes the screen.
 */
package app.fenvevex.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.fenvevex.japan.data.model.JPCountry
import com.kotlin.fenvevex.japan.data.model.JPRegion
import filter.fenvevex.JpFilterRepository

class JPLocationViewModel : BaseViewModel() {
    private val _countryList = MutableLiveData<ArrayList<JPCountry>>(ArrayList())
    private val _selectedRegions = MutableLiveData<ArrayList<JPRegion>>(ArrayList())

    /**
     * Flips one region inside the country at position; an unknown regionId changes no flag but the
     * lists are still rebuilt and re-posted.
     */
    fun toggleRegion(regionId: Long, position: Int) {
        getCountryList().value!![position].regions
            .find { it.id == regionId }
            ?.apply { isChecked = !isChecked }

        _selectedRegions.value =
            ArrayList(getCountryList().value!!.flatMap { it.regions }.filter { it.isChecked })

        _countryList.updateValue(getCountryList().value!!)
    }

    /**
     * flag is the state being inverted: true unchecks every checked region of that country, false
     * checks every unchecked one.
     */
    fun setCountryRegionsSelected(position: Int, flag: Boolean) {
        getCountryList().value!![position]
            .regions
            .filter { it.isChecked == flag }
            .forEach { it.isChecked = !flag }

        _selectedRegions.value =
            ArrayList(getCountryList().value!!.flatMap { it.regions }.filter { it.isChecked })

        _countryList.value = getCountryList().value
    }

    fun deselectRegion(regionId: Long) {
        getCountryList().value!!.forEach { country ->
            country.regions
                .find { it.id == regionId }
                ?.apply { isChecked = false }
        }

        _selectedRegions.value =
            ArrayList(getCountryList().value!!.flatMap { it.regions }.filter { it.isChecked })

        _countryList.value = getCountryList().value
    }

    fun clearSelections() {
        getCountryList().value!!
            .forEach {
                it.apply {
                    this.regions
                        .filter { it.isChecked }
                        .forEach { it.isChecked = false }
                }
            }
        _countryList.value = getCountryList().value
        // Empties the existing selected list in place and re-posts that same instance, so holders
        // of the old reference also see it empty.
        getSelectedRegions().value!!.clear()
        _selectedRegions.value = getSelectedRegions().value
    }

    fun getCountryList(): LiveData<ArrayList<JPCountry>> = _countryList

    fun getSelectedRegions(): LiveData<ArrayList<JPRegion>> = _selectedRegions

    fun restoreSelections() {
        JpFilterRepository.apply {
            _countryList.value = ArrayList(getCountryFilterList())

            // Matching below relies on JPRegion equality through contains.
            val selectedRegions = getSelectedRegionList()
            getCountryList().value!!
                .forEach { country ->
                    country.regions.forEach { region ->
                        if (selectedRegions.contains(region))
                            region.isChecked = true
                        // Runs for every region, checked or not, copying the country's locale onto
                        // it.
                        region.locale = country.locale
                    }
                }

            _countryList.value = getCountryList().value
            _selectedRegions.value = ArrayList(selectedRegions)
        }
    }

    fun confirmSelection() {
        JpFilterRepository.saveSelectedRegionList(getSelectedRegions().value!!)

        sendFinishActivity(ActivityType.TOTAL_SEARCH_LOCATION_FILTER)
    }
}
