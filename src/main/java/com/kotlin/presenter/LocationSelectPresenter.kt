/*
 * Drives a location picker in which the user selects up to four locations and then confirms them.
 * Location wrappers are built once, on first access, and pre-marked from the user's favorite
 * codes. The same wrapper objects are then changed in place: `isSelected` by taps and
 * `applyPreSelected`, and `hospitalCount` by a background count pass. The view reads those objects
 * directly. Search text is throttled and either filters locations by name or shows the ordered
 * popular list. Confirming passes the selected wrappers to the callback. `start` wires search,
 * confirm, the first list and the count request.
 */
package com.kotlin.presenter

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics2.RemoteConfigStore
import com.valravo.sister.R
import com.kotlin.extension.subscribeSuccess
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.LocationCodeWrapper
import com.kotlin.model.MemberManager
import com.kotlin.model.hospital.HospitalCount
import com.kotlin.util.CodeRepository
import com.kotlin.util.DeepLinkHandler
import app.view.contract.LocationPickerView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LocationSelectPresenter(

    private val view: LocationPickerView,
    private val onClickCompleteListener: (List<LocationCodeWrapper>) -> Unit

) : BasePresenter() {

    /**
     * Computed once, on first use. It drops "SIDO" codes and marks each wrapper whose code appears
     * in the logged-in user's favorite codes. Without a user, nothing is pre-selected.
     */
    private val allLocations: Lazy<List<LocationCodeWrapper>> = lazy {
        val predicate = { it: LocationCodeWrapper -> it.code.codeInfo != "SIDO" }
        CodeRepository.getLocationCodeWrappers().filter(predicate)
            .map { wrapper ->
                MemberManager.user?.let { user ->
                    if (user.favoritePlaceCodes?.contains(wrapper.code.code) == true) {
                        wrapper.isSelected = true
                    }
                }
                wrapper
            }
            .toMutableList()
    }

    val onLocationClick: (Int) -> Unit = { onItemSelected(it) }

    val onSelectedLocationClick: (Int) -> Unit = { onItemDeselected(it) }

    fun start() {
        setupSearch()
        setupConfirm()
        showAllLocations()
        loadHospitalCounts()
    }

    fun dispose() {
        disposables.dispose()
    }

    fun onReset() {

    }

    /**
     * Replaces every selection, favorites included, with membership by code. For example,
     * preselected codes {A, B} leave only A and B selected.
     */
    fun applyPreSelected(preSelectedLocations: List<LocationCodeWrapper>) {
        getAllLocations().forEach { wrapper ->
            wrapper.isSelected = preSelectedLocations.any { it.code.code == wrapper.code.code }
        }

        showAllLocations()
        view.setSelectedLocations(getSelectedLocations())

        view.setHospitalCount(sumHospitalCounts(getAllLocations()))
        // The picker is cancelable only while the search is empty and nothing is selected.
        view.setCancelable(view.searchText.isBlank() && view.selectedCount <= 0)
        view.setCompleteButtonSelected(view.selectedCount > 0)
    }

    private fun setupSearch() {
        val searchInput = view.onQueryChange
        // `throttleLast` emits the newest query once per 300 ms window, so fast typing triggers
        // one filter per window. A blank query shows the ordered popular list. Other queries do a
        // case-insensitive substring match over all locations, with no limit on orders.
        disposables.add(searchInput.throttleLast(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { searchText ->
                    val locations =
                        if (searchText.isBlank()) filterByOrders(getAllLocations()) else filterLocations(
                            getAllLocations(), searchText
                        )
                    view.showLocations(locations, searchText)
                    view.setClearSearchVisible(searchText.isBlank().not())
                    view.setCancelable(searchText.isBlank() && view.selectedCount <= 0)
                },
                {
                    handleError(it)
                }
            ))
    }

    private fun setupConfirm() {
        val confirmInput = view.onClickCompleteListener
        // `throttleFirst` keeps the first click in each 300 ms window and drops repeats, so a
        // double tap confirms only once.
        disposables.add(confirmInput.throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe({
                onConfirmClicked(it)
            }, {
                onConfirmError(it)
            }))
    }

    private fun onConfirmClicked(it: Unit) {
        val selectedLocations = getSelectedLocations()
        if (selectedLocations.isNotEmpty()) {
            onClickCompleteListener(selectedLocations)
            view.dismiss()
        } else {
            view.showToast(R.string.toast_please_input_interested_location)
        }
    }

    private fun onConfirmError(it: Throwable) {
        handleError(it)
    }

    private fun loadHospitalCounts() {
        val getHospitalCountsSingle = ApiServices.hospitalService.getHospitalCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(getHospitalCountsSingle.subscribeSuccess { countData ->
            applyHospitalCounts(countData.data)
        })
    }

    /**
     * Each wrapper is emitted and given its count on the computation scheduler. Completion hops
     * back to the main thread to redraw and re-sum, so the total is shown only after every wrapper
     * has its count.
     */
    private fun applyHospitalCounts(hospitalCounts: List<HospitalCount>) {
        disposables.add(Observable.fromArray(*getAllLocations().toTypedArray())
            .observeOn(Schedulers.computation())
            .flatMap {
                countHospitals(hospitalCounts, it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCountsNext(it) }, { onCountsError(it) }, { onHospitalCountsComplete() }))
    }

    private fun countHospitals(
        hospitalCounts: List<HospitalCount>,
        wrapper: LocationCodeWrapper
    ): Observable<Unit> {
        return Observable.fromCallable {
            setHospitalCount(wrapper, hospitalCounts)
        }
    }

    private fun setHospitalCount(
        wrapper: LocationCodeWrapper,
        hospitalCounts: List<HospitalCount>
    ) {
        // Uses the first entry whose `sigunguCode` equals the wrapper's code. A location with no
        // entry gets 0.
        val hospitalCount = hospitalCounts.find { it.sigunguCode == wrapper.code.code }
        wrapper.hospitalCount = hospitalCount?.count ?: 0
    }

    private fun onCountsNext(it: Unit) {

    }

    private fun onCountsError(it: Throwable) {

    }

    private fun onHospitalCountsComplete() {
        view.refreshLocations()
        // The hospital count is the hospital total of the selected locations. For example,
        // selections with 12 and 5 hospitals give 17.
        view.setHospitalCount(sumHospitalCounts(getAllLocations()))
    }

    private fun showAllLocations() {
        view.showLocations(filterByOrders(getAllLocations()), view.searchText)
    }

    private fun filterLocations(
        locations: List<LocationCodeWrapper>,
        searchText: String
    ): List<LocationCodeWrapper> {
        return if (searchText.isNotBlank()) {
            locations.filter {
                it.code.codeName.contains(searchText, true)
            }.toMutableList()
        } else {
            locations
        }
    }

    private fun filterByOrders(locations: List<LocationCodeWrapper>): List<LocationCodeWrapper> {
        // Keeps locations whose `orders` is at or below the remote-config maximum and sorts them
        // ascending. For example, with a maximum of 20, orders 25 is hidden and orders 3 comes
        // before orders 7.
        return locations.filter { it.code.orders <= RemoteConfigStore.getPopularFilterSeqMax() }
            .sortedWith(OrdersComparator())
    }

    private fun getSelectedLocations(): MutableList<LocationCodeWrapper> {
        return getAllLocations().filter { it.isSelected }.toMutableList()
    }

    /**
     * Toggles the tapped location. The limit is checked only when adding, so deselecting always
     * works. If no wrapper is found, the counts and button states are still refreshed.
     */
    private fun onItemSelected(position: Int) {
        val locationWrapper = view.getLocation(position)
        locationWrapper?.let {
            if (it.isSelected) {
                it.isSelected = false
                // Deselecting from the main list also removes the matching chip.
                view.removeSelectedLocation(it)
            } else if (isMaxSelected()) {
                view.showToast(R.string.select_area_of_concern_max_select_msg, 4)
            } else {
                it.isSelected = true
                // A newly selected location is added to the chip list.
                view.addSelectedLocation(it)
            }
        }

        view.setHospitalCount(sumHospitalCounts(getAllLocations()))
        view.setCompleteButtonSelected(view.selectedCount > 0)
        view.setCancelable(view.searchText.isBlank() && view.selectedCount <= 0)
    }

    /**
     * `selectedPosition` indexes the chip list, not the main list.
     */
    private fun onItemDeselected(selectedPosition: Int) {
        val locationWrapper = view.getSelectedLocationAt(selectedPosition)
        locationWrapper?.let {
            // Removes the chip and redraws the now unselected location in the main list.
            it.isSelected = false
            view.removeSelectedLocationAt(selectedPosition)
            view.refreshLocation(it)
        }

        view.setHospitalCount(sumHospitalCounts(getAllLocations()))
        view.setCompleteButtonSelected(view.selectedCount > 0)
        view.setCancelable(view.searchText.isBlank() && view.selectedCount <= 0)
    }

    private fun getAllLocations(): List<LocationCodeWrapper> {
        return allLocations.value
    }

    /**
     * Sums `hospitalCount` over the selected wrappers only. Before the counts arrive, that value
     * comes from whatever the wrappers already hold.
     */
    private fun sumHospitalCounts(locations: List<LocationCodeWrapper>): Int {
        return locations.filter {
            it.isSelected
        }.map {
            it.hospitalCount
        }.sum()
    }

    private fun handleError(error: Throwable) {
        DeepLinkHandler.logError(error)
    }

    // At most four locations can be selected at once
    private fun isMaxSelected(): Boolean {
        // Counts selections across all locations, not only those visible under the current search,
        // so a fifth tap shows the limit toast.
        return getSelectedLocations().size >= 4
    }

    /**
     * Orders locations by ascending `code.orders`.
     */
    class OrdersComparator : Comparator<LocationCodeWrapper> {

        override fun compare(first: LocationCodeWrapper, second: LocationCodeWrapper): Int {
            return compareValues(first.code.orders, second.code.orders)
        }
    }
}
